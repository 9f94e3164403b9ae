/*
 * Calls the menu activity's initParse when run.
 */
package christmas.quiz;

class MenuUpdateRunnable implements Runnable {

	final MenuActivity activity;

	
	MenuUpdateRunnable(MenuActivity activity){
		this.activity = activity;
	}
	
	
	public void run() {
		activity.initParse();
	}
}
