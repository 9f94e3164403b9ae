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
		// Only the first ten balloonIds are hidden; the array must hold at least ten ids.
		for (int nnn=0; nnn<10; ++nnn) {
			activity.findViewById(activity.balloonIds[nnn]).setVisibility(View.INVISIBLE);
		}				
	}
	
}
