/*
 * Hides the game screen's options panel when its animation ends. When soundLevel is above zero, it
 * plays the button click sound at the start.
 */
package christmas.quiz;

import android.view.View;
import android.view.animation.Animation;

class OptionsHideListener implements Animation.AnimationListener {

	final MainActivity activity;

	
	OptionsHideListener(MainActivity activity) {
		this.activity = activity;
	}

	
	public void onAnimationStart(Animation a) {
		if (activity.soundLevel>0) activity.playSound(activity.buttonClickPlayer);
	}
	
	public void onAnimationRepeat(Animation a){
		
	}
	
	public void onAnimationEnd(Animation a) {
		activity.findViewById(R.id.llOptions).setVisibility(View.INVISIBLE);
	}
	
}
