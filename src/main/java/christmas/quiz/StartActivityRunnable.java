/*
 * Launches the stored game intent with request code 1, so the menu's result callback receives the
 * result under that code.
 */
package christmas.quiz;

import android.content.Intent;

class StartActivityRunnable implements Runnable {

	final MenuActivity activity;
	private final Intent gameIntent;

	
	StartActivityRunnable(MenuActivity activity, Intent gameIntent) {
		this.activity = activity;
		this.gameIntent = gameIntent;
	}

	
	public void run() {
    	activity.startActivityForResult(gameIntent, 1);
	}
}
