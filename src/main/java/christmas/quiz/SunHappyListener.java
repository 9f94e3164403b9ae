/*
 * When its animation ends, switches the sun to its happy image only if isAnimated is true, then
 * starts the UFO animation in either case.
 */
package christmas.quiz;

import android.view.animation.Animation;
import android.widget.ImageView;

class SunHappyListener implements Animation.AnimationListener {

	final MainActivity activity;

	
	SunHappyListener(MainActivity activity) {
		this.activity = activity;
	}

	
	public void onAnimationStart(Animation a){
	
	}
	
	public void onAnimationRepeat(Animation a){
		
	}
	
	public void onAnimationEnd(Animation a) {
		if (activity.isAnimated()) ((ImageView)activity.findViewById(R.id.ivSun)).setImageResource(R.drawable.sun_happy);
		activity.startUfoAnimation();
	}
	
}
