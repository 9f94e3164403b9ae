/*
 * Forwards each Timer tick to onTimerTick. It runs on the Timer's background thread, not the UI
 * thread.
 */
package christmas.quiz;

import java.util.TimerTask;

class MenuTimerTask extends TimerTask {

	final MenuActivity activity;

	
	MenuTimerTask(MenuActivity activity) {
		this.activity = activity;
	}

	
	public void run() {
		activity.onTimerTick();
	}
}
