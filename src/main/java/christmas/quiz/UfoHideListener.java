/*
 * Makes the menu's UFO image invisible once its animation ends. The start and repeat callbacks do
 * nothing.
 */
package christmas.quiz;

import android.view.View;
import android.view.animation.Animation;

class UfoHideListener implements Animation.AnimationListener {

	final MenuActivity activity;

	
	UfoHideListener(MenuActivity activity) {
		this.activity = activity;
	}

	
	public void onAnimationStart(Animation a){
	
	}
	
	public void onAnimationRepeat(Animation a){
		
	}
	
	public void onAnimationEnd(Animation a) {
		activity.findViewById(R.id.ivUfo).setVisibility(View.INVISIBLE);
	}
}
