/*
 * Drives the red beam on the game screen: on start it shows the beam and may play a suck sound; on
 * end it hides the beam, may play a wrong sound and calls dropUfoAway.
 */
package christmas.quiz;

import android.view.View;
import android.view.animation.Animation;

import java.util.Random;

class RedBeamListener implements Animation.AnimationListener {

	final MainActivity activity;
	
	
	RedBeamListener(MainActivity activity) {
		this.activity = activity;
	}

	
	public void onAnimationStart(Animation a){
		activity.findViewById(R.id.ivBeamRed).setVisibility(View.VISIBLE);
		if (activity.soundLevel>0) activity.playSound(activity.beamSuckPlayer);
	}
	
	public void onAnimationRepeat(Animation a){
		
	}
	
	public void onAnimationEnd(Animation a) {
		activity.findViewById(R.id.ivBeamRed).setVisibility(View.INVISIBLE);
		// nextInt(3) picks only wrongSounds[0] to [2], and only when soundLevel is above 2.
		if (activity.soundLevel>2) activity.playSound(activity.wrongSounds[new Random().nextInt(3)]);
		activity.dropUfoAway();
	}
}
