/*
 * Makes the rate-this-app frame visible, then plays the supplied animation on it. Visibility is
 * set first so that the animation is seen.
 */
package christmas.quiz;

import android.view.View;
import android.view.animation.Animation;

class ShowRateRunnable implements Runnable {

	final MenuActivity activity;
	private final Animation anim;

	
	ShowRateRunnable(MenuActivity activity, Animation anim) {
		this.activity = activity;
		this.anim = anim;
	}

	
	public void run() {
		activity.findViewById(R.id.flRateThisApp).setVisibility(View.VISIBLE);
    	activity.findViewById(R.id.flRateThisApp).startAnimation(anim);
	}
}
