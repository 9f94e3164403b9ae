/*
 * When run, toggles the menu's high scores, unless back was pressed first.
 */
package christmas.quiz;

class DelayedInitRunnable implements Runnable {

	final MenuActivity activity;

	
	DelayedInitRunnable(MenuActivity activity){
		this.activity = activity;
	}
	
	
	public void run(){
		if (!activity.backPressed) activity.toggleHighScores();
	}
}
