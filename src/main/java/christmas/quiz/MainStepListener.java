/*
 * Shows the next question on the game screen by calling showQuestion once the animation it listens
 * to has ended.
 */
package christmas.quiz;

import android.view.animation.Animation;

class MainStepListener implements Animation.AnimationListener {

	final MainActivity activity;

	
	MainStepListener(MainActivity activity) {
		this.activity = activity;
	}

	
	public void onAnimationStart(Animation a){
	
	}
	
	public void onAnimationRepeat(Animation a){
		
	}
	
	public void onAnimationEnd(Animation a) {
		activity.showQuestion();
	}
	
}
