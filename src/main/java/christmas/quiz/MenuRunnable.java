/*
 * Calls showWelcomeMessage on the menu activity when run.
 */
package christmas.quiz;

class MenuRunnable implements Runnable {

	final MenuActivity activity;

	
	MenuRunnable(MenuActivity activity) {
		this.activity = activity;
	}

	
	public void run(){
		activity.showWelcomeMessage();
	}
	
}
