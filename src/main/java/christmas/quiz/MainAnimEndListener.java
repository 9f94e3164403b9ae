/*
 * Ends the game screen by calling finishWithResult once the animation it listens to has finished.
 * Its start and repeat events do nothing.
 */
package christmas.quiz;

import android.view.animation.Animation;

class MainAnimEndListener implements Animation.AnimationListener {

	final MainActivity activity;

	
	MainAnimEndListener(MainActivity activity) {
		this.activity = activity;
	}

	
	public void onAnimationStart(Animation a){
	
	}
	
	public void onAnimationRepeat(Animation a){
		
	}
	
	public void onAnimationEnd(Animation a) {
    	activity.finishWithResult();
	}
}
