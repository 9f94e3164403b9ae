/*
 * When its animation ends, shows and enables ivLogo, fades it in over one second and marks the
 * menu as initialised.
 */
package christmas.quiz;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;

class LogoFadeListener implements Animation.AnimationListener {

	final MenuActivity activity;

	
	LogoFadeListener(MenuActivity activity) {
		this.activity = activity;
	}

	
	public void onAnimationStart(Animation a){
	
	}
	
	public void onAnimationRepeat(Animation a){
		
	}
	
	public void onAnimationEnd(Animation a) {
		activity.findViewById(R.id.ivLogo).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.ivLogo).setEnabled(true);
		AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
		anim.setDuration(1000);
		activity.findViewById(R.id.ivLogo).startAnimation(anim);
		// initialised is set as soon as the fade starts, not when it finishes.
		activity.initialised = true;
	}
	
}
