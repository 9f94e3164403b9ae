/*
 * Shows the menu's pot glitter and pulses it without end between transparent and an opacity scaled
 * by totalScore.
 */
package christmas.quiz;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class PotGlitterRunnable implements Runnable {

	final MenuActivity activity;

	
	PotGlitterRunnable(MenuActivity activity) {
		this.activity = activity;
	}

	
	public void run(){
    	activity.findViewById(R.id.ivPotBottomGlitter2).setVisibility(View.VISIBLE);
    	// Peak alpha is totalScore/2000, so 1000 points pulse up to 0.5 and 2000 points up to full
    	// opacity.
    	AlphaAnimation fadeInAnimation = new AlphaAnimation(0.0f, activity.totalScore/2000f);
    	fadeInAnimation.setDuration(500);
    	fadeInAnimation.setRepeatMode(Animation.REVERSE);
    	fadeInAnimation.setRepeatCount(Animation.INFINITE);
    	fadeInAnimation.setFillAfter(true);
    	activity.findViewById(R.id.ivPotBottomGlitter2).startAnimation(fadeInAnimation);
	}
}
