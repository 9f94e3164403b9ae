/*
 * Shows the menu's big trophy glitter and pulses it without end from transparent to opaque and
 * back, each half lasting 500 ms.
 */
package christmas.quiz;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class TrophyGlitterRunnable implements Runnable {

	final MenuActivity activity;

	
	TrophyGlitterRunnable(MenuActivity activity) {
		this.activity = activity;
	}

	
	public void run(){
    	activity.findViewById(R.id.ivBigTrophyGlitter2).setVisibility(View.VISIBLE);
    	AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, 1.0f);
    	fadeInAnimation.setDuration(500);
    	// REVERSE with infinite repeats makes the fade go back and forth, rather than jumping back
    	// to transparent at the start of each cycle.
    	fadeInAnimation.setRepeatMode(Animation.REVERSE);
    	fadeInAnimation.setRepeatCount(Animation.INFINITE);
    	fadeInAnimation.setFillAfter(true);
    	activity.findViewById(R.id.ivBigTrophyGlitter2).startAnimation(fadeInAnimation);
	}
}
