/*
 * Starts loading the menu's high scores through loadHighScores when run.
 */
package christmas.quiz;

class MenuStepRunnable implements Runnable {

	final MenuActivity activity;

	
	MenuStepRunnable(MenuActivity activity) {
		this.activity = activity;
	}

	
	public void run(){
    	activity.loadHighScores();
	}
}
