/*
 * Drives the game screen's beam animation: on start it refreshes the score, shows the beam and may
 * play a drop sound; on end it hides the beam and calls dropUfoAway.
 */
package christmas.quiz;

import android.view.View;
import android.view.animation.Animation;

import java.util.Random;

class BeamEndListener implements Animation.AnimationListener {

	final MainActivity activity;

	
	
	BeamEndListener(MainActivity activity) {
		this.activity = activity;
	}

	
	public void onAnimationStart(Animation a){
		activity.updateScoreDisplay();
		activity.findViewById(R.id.ivBeam).setVisibility(View.VISIBLE);
		if (activity.soundLevel>0) activity.playSound(activity.beamDropPlayer);
	}
	
	public void onAnimationRepeat(Animation a){
		
	}
	
	public void onAnimationEnd(Animation a) {
		activity.findViewById(R.id.ivBeam).setVisibility(View.INVISIBLE);
		// nextInt(7) yields 0 to 6, so only correctSounds[0] to [6] are picked. This sound needs
		// soundLevel above 2, while the start sound needs only above 0.
		if (activity.soundLevel>2) activity.playSound(activity.correctSounds[new Random().nextInt(7)]);			
		activity.dropUfoAway();
	}
	
}
