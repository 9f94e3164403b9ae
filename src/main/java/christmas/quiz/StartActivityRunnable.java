package christmas.quiz;

import android.content.Intent;

class StartActivityRunnable implements Runnable {

	final MenuActivity activity;
	private final Intent settingsIntent;

	
	StartActivityRunnable(MenuActivity activity, Intent settingsIntent) {
		this.activity = activity;
		this.settingsIntent = settingsIntent;
	}

	
	public void run() {
    	// Request code 1 comes back to the activity's result handler with the outcome.
    	activity.startActivityForResult(settingsIntent, 1);
	}
}
