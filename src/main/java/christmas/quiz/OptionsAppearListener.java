package christmas.quiz;

import android.view.View;
import android.view.animation.Animation;

class OptionsAppearListener implements Animation.AnimationListener {

	final MainActivity activity;

	
	OptionsAppearListener(MainActivity activity) {
		this.activity = activity;
	}

	
	/**
	 * The options show and take taps again as soon as they start to appear.
	 */
	public void onAnimationStart(Animation a) {
		activity.findViewById(R.id.llOptions).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.llOptions).setEnabled(true);
	}
	
	public void onAnimationRepeat(Animation a){
		
	}
	
	public void onAnimationEnd(Animation a) {
		
	}
	
}
