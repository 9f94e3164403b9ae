/*
 * Robolectric tests of the menu against a locally started Parse server. They check the values read
 * from the server's settings row, the descending order of high scores, what stays in place when
 * the server cannot be reached, and that a player's name and round scores all go to a single
 * HighScore object.
 */
package christmas.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.parse.ParseException;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.net.URL;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The menu against the local Parse server of server/ (server/start.sh). */
@RunWith(RobolectricTestRunner.class)
public class ParseServerTest extends QuizTestBase {

	MenuActivity menu;

	String text(int id) {
		return ((TextView) menu.findViewById(id)).getText().toString();
	}

	/**
	 * A blocking fetch by id; a ParseException fails the test as an AssertionError.
	 */
	static ParseObject stored(String objectId) {
		try {
			return ParseQuery.getQuery("HighScore").get(objectId);
		} catch (ParseException e) {
			throw new AssertionError(e);
		}
	}

	@Test
	public void settingsComeFromTheServersSettingsRow() throws Exception {
		menu = startMenu();
		assertEquals(1, menu.unlockLevel);
		assertEquals(0, menu.saveToFreeScore);
		assertEquals(1, menu.fbShare);
		assertEquals(1, menu.showInitMessage);
		assertEquals("Enjoying the quiz? Please rate it!", menu.initMessage);
		assertEquals("market://details?id=christmas.quiz", menu.initMessageLink1);
		assertTrue(menu.initMessageLink2.startsWith("https://"));
	}

	@Test
	public void highScoresShowInDescendingOrder() throws Exception {
		menu = startMenu();
		// Scores from the clock stay above those of earlier runs on the same server.
		int top = (int) (System.currentTimeMillis() / 1000);
		for (String name : new String[] {"Cupid", "Comet"}) {
			ParseObject score = new ParseObject("HighScore");
			score.put("name", name);
			score.put("score", name.equals("Comet") ? top : top - 1);
			score.save();
		}
		menu.toggleHighScores();
		playUntil(() -> menu.findViewById(R.id.llHighScores).getVisibility() == View.VISIBLE);
		assertEquals("Comet ", text(R.id.tvHighScoreName1));
		assertEquals(" " + top + " ", text(R.id.tvHighScore1));
		assertEquals("Cupid ", text(R.id.tvHighScoreName2));
		assertEquals(" " + (top - 1) + " ", text(R.id.tvHighScore2));
		// The fifth shown score is expected to match lastLevelMark.
		assertEquals(" " + menu.lastLevelMark + " ", text(R.id.tvHighScore5));
	}

	@Test
	public void anUnreachableServerLeavesSettingsAndHighScoresAsTheyWere() throws Exception {
		menu = startMenu();
		// Reflection swaps the client's server address for one on port 9 and cuts the retry delay
		// to 10 ms, so both requests fail quickly.
		Field server = Class.forName("com.parse.ParseRESTCommand").getDeclaredField("server");
		server.setAccessible(true);
		Object reachable = server.get(null);
		Method retryDelay = Class.forName("com.parse.ParseRequest").getMethod("setDefaultInitialRetryDelay", long.class);
		retryDelay.setAccessible(true);
		try {
			server.set(null, new URL("http://localhost:9/parse/"));
			retryDelay.invoke(null, 10L);
			// These sentinels show whether the failed requests changed anything. The wait ends
			// once the settings callback moves unlockLevel away from 0, which it sets to 1 even on
			// failure.
			menu.lastLevelMark = -1;
			menu.loadHighScores();
			// The settings are asked for after the high scores, so their answer comes last.
			menu.unlockLevel = 0;
			menu.initParse();
			playUntil(() -> menu.unlockLevel != 0);
		} finally {
			// Restores the address and a 1000 ms retry delay, so later tests reach the server
			// again.
			server.set(null, reachable);
			retryDelay.invoke(null, 1000L);
		}
		assertEquals(1, menu.unlockLevel);
		assertEquals("Enjoying the quiz? Please rate it!", menu.initMessage);
		assertEquals(View.INVISIBLE, menu.findViewById(R.id.llHighScores).getVisibility());
		assertEquals(-1, menu.lastLevelMark);
	}

	@Test
	public void aPlayersNameAndRoundScoresGoToOneServerObject() throws Exception {
		menu = startMainMenu("Blitzen");
		playUntil(() -> menu.nameObjectId != null);
		assertEquals("Blitzen", stored(menu.nameObjectId).getString("name"));
		menu.fbShare = 0;
		menu.totalScore = 40;
		// 40 plus a round of 20 must be stored as a score of 60.
		menu.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("Score", 20));
		playUntil(() -> stored(menu.nameObjectId).getInt("score") == 60);
		// With saveToFreeScore set, the next round's 80 goes to freescore, and score stays at 60.
		menu.saveToFreeScore = 1;
		menu.onActivityResult(1, Activity.RESULT_OK, new Intent().putExtra("Score", 20));
		playUntil(() -> stored(menu.nameObjectId).getInt("freescore") == 80);
		assertEquals(60, stored(menu.nameObjectId).getInt("score"));
	}
}
