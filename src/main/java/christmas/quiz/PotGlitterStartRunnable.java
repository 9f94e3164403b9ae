/*
 * Shows the game screen's pot glitter and pulses it forever, fading in and back out every 500 ms.
 * Higher scores make it brighter.
 */
package christmas.quiz;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class PotGlitterStartRunnable implements Runnable {

	final MainActivity activity;

	
	PotGlitterStartRunnable(MainActivity activity) {
		this.activity = activity;
	}

	
	public void run(){
		float alpha;
		// There are only two levels: a score of 400 or more peaks at full opacity, and 399 or less
		// peaks at half.
		if (activity.score>=400) alpha = 1;
		else alpha = 0.5f;
    	activity.findViewById(R.id.ivPotBottomGlitter2).setVisibility(View.VISIBLE);
    	AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, alpha);
    	fadeInAnimation.setDuration(500);
    	fadeInAnimation.setRepeatMode(Animation.REVERSE);
    	fadeInAnimation.setRepeatCount(Animation.INFINITE);
    	fadeInAnimation.setFillAfter(true);
    	activity.findViewById(R.id.ivPotBottomGlitter2).startAnimation(fadeInAnimation);
	}
}
