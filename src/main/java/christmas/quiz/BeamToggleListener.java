/*
 * Shows the menu's beam image while its animation runs and hides it at the end, playing beamSound
 * at start when soundMode is above zero.
 */
package christmas.quiz;

import android.view.View;
import android.view.animation.Animation;

class BeamToggleListener implements Animation.AnimationListener {

	final MenuActivity activity;

	
	BeamToggleListener(MenuActivity activity) {
		this.activity = activity;
	}

	
	public void onAnimationStart(Animation a){
		if (activity.soundMode>0) activity.beamSound.start();
		activity.findViewById(R.id.ivBeam).setVisibility(View.VISIBLE);
	}
	
	public void onAnimationRepeat(Animation a){
		
	}
	
	public void onAnimationEnd(Animation a) {
		// The beam ends INVISIBLE rather than GONE, so it keeps its layout space between runs.
		activity.findViewById(R.id.ivBeam).setVisibility(View.INVISIBLE);
	}
}
