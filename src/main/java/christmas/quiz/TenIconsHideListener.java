/*
 * Hides the first ten views listed in balloonIds once its animation ends, so balloonIds must hold
 * at least ten ids.
 */
package christmas.quiz;

import android.view.View;
import android.view.animation.Animation;

class TenIconsHideListener implements Animation.AnimationListener {

	final MainActivity activity;

	
	TenIconsHideListener(MainActivity activity) {
		this.activity = activity;
	}

	
	public void onAnimationStart(Animation a){
	
	}
	
	public void onAnimationRepeat(Animation a){
		
	}
	
	public void onAnimationEnd(Animation a) {
		for (int i=0; i<10; ++i) {
			activity.findViewById(activity.balloonIds[i]).setVisibility(View.INVISIBLE);
		}				
	}
	
}
