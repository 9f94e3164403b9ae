#!/bin/bash
# Local Parse server: start.sh starts it fresh, start.sh stop stops it,
# start.sh COMMAND... runs the command in the project root while it is up, then stops it.
set -e
cd "$(dirname "$0")"
D=$PWD/.data U=http://localhost:1337/parse P="runuser -u postgres -- /usr/lib/postgresql/15/bin/"
[ -f $D/pid ] && { kill $(cat $D/pid) 2>/dev/null && tail --pid=$(cat $D/pid) -f /dev/null || true; }
[ -d $D/pg ] && ${P}pg_ctl -D $D/pg stop 2>/dev/null || true
[ "$1" = stop ] && exit
rm -rf $D && mkdir $D && chown postgres $D
${P}initdb -A trust -U postgres $D/pg >/dev/null
${P}pg_ctl -D $D/pg -l $D/pg.log -o "-p 5433 -k $D -c listen_addresses=127.0.0.1" start
${P}createdb -h 127.0.0.1 -p 5433 -U postgres christmasquiz
node_modules/.bin/parse-server --appId christmasquiz --clientKey christmasquizclient --masterKey christmasquizmaster --databaseURI postgres://postgres@127.0.0.1:5433/christmasquiz --port 1337 --mountPath /parse --serverURL $U >$D/log 2>&1 & echo $! >$D/pid
for i in {1..60}; do curl -fs $U/health >/dev/null && break; sleep 1; done
node -e 'for(const[p,b]of require("./schema.json"))console.log(p,JSON.stringify(b))' | while read p b; do
curl -fsS -H X-Parse-Application-Id:christmasquiz -H X-Parse-Master-Key:christmasquizmaster -H Content-Type:application/json -d "$b" $U/$p; echo; done
if [ $# -gt 0 ]; then trap "$PWD/start.sh stop" EXIT; cd .. && "$@"; fi
