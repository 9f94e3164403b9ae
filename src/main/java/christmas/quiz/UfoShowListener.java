/*
 * Shows the menu UFO when its animation starts. At the end, it switches the UFO to hovering and
 * starts the pot's wobble.
 */
package christmas.quiz;

import android.view.View;
import android.view.animation.Animation;

class UfoShowListener implements Animation.AnimationListener {

	final MenuActivity activity;

	
	UfoShowListener(MenuActivity activity) {
		this.activity = activity;
	}

	
	public void onAnimationStart(Animation a){
		activity.findViewById(R.id.ivUfo).setVisibility(View.VISIBLE);
	}
	
	public void onAnimationRepeat(Animation a){
		
	}
	
	public void onAnimationEnd(Animation a) {
		activity.findViewById(R.id.ivUfo).startAnimation(activity.hoverAnim);
		// The same wobbleAnim instance is started on both pot frames, so they share its timing.
		activity.findViewById(R.id.flBigPot).startAnimation(activity.wobbleAnim);
		activity.findViewById(R.id.flBigPotTop).startAnimation(activity.wobbleAnim);
	}
}
