/*
 * Calls startIntro on the menu when its animation ends. The start and repeat callbacks do nothing.
 */
package christmas.quiz;

import android.view.animation.Animation;

class MenuBeamStartListener implements Animation.AnimationListener {

	final MenuActivity activity;

	
	MenuBeamStartListener(MenuActivity activity) {
		this.activity = activity;
	}

	
	public void onAnimationStart(Animation a){
	
	}
	
	public void onAnimationRepeat(Animation a){
		
	}
	
	public void onAnimationEnd(Animation a) {
		activity.startIntro();
	}
}
