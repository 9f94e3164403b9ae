/*
 * Fades the stars image in from transparent to opaque over five seconds and keeps it opaque
 * afterwards through setFillAfter.
 */
package christmas.quiz;

import android.view.animation.AlphaAnimation;

class StarsFadeRunnable implements Runnable {

	final MainActivity activity;

	
	StarsFadeRunnable(MainActivity activity) {
		this.activity = activity;
	}

	
	public void run(){
		AlphaAnimation anim = new AlphaAnimation(0, 1);
		anim.setDuration(5000);
		anim.setFillAfter(true);
		activity.findViewById(R.id.ivStars).startAnimation(anim);
	}
	
}
