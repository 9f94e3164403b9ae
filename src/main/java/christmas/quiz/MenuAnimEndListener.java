/*
 * Starts the menu's pot glitter through showPotGlitter once the animation it is attached to has
 * finished.
 */
package christmas.quiz;

import android.view.animation.Animation;

class MenuAnimEndListener implements Animation.AnimationListener {

	final MenuActivity activity;

	
	MenuAnimEndListener(MenuActivity activity) {
		this.activity = activity;
	}

	
	public void onAnimationStart(Animation a){
	
	}
	
	public void onAnimationRepeat(Animation a){
		
	}
	
	public void onAnimationEnd(Animation a) {
		activity.showPotGlitter();
	}
}
