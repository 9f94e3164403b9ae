/*
 * When its animation ends, starts the title animation and turns ivRedSphere into the globe image.
 * It then makes that view visible and fades it in with the supplied animation.
 */
package christmas.quiz;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

class GlobeAnimationListener implements Animation.AnimationListener {

	final MenuActivity activity;
	private final AlphaAnimation fadeIn;

	
	GlobeAnimationListener(MenuActivity activity, AlphaAnimation fadeIn) {
		this.activity = activity;
		this.fadeIn = fadeIn;
	}

	
	@Override
	public void onAnimationStart(Animation a){
	
	}
	
	@Override
	public void onAnimationRepeat(Animation a){
		
	}
	
	@Override
	public void onAnimationEnd(Animation a) {
    	activity.findViewById(R.id.tvTitle).startAnimation(activity.titleAppearAnim);
		((ImageView)activity.findViewById(R.id.ivRedSphere)).setImageResource(R.drawable.globe);
		activity.findViewById(R.id.ivRedSphere).setVisibility(View.VISIBLE);
		activity.findViewById(R.id.ivRedSphere).startAnimation(fadeIn);
	}
	
}
