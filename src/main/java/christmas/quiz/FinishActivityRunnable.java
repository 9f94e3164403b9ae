/*
 * Closes the menu activity by calling finish when run.
 */
package christmas.quiz;

class FinishActivityRunnable implements Runnable {

	final MenuActivity activity;

	
	FinishActivityRunnable(MenuActivity activity){
		this.activity = activity;
	}
	
	
	public void run(){
		activity.finish();
	}
}
