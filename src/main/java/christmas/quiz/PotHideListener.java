/*
 * When its animation ends, hides the pot halves, the options and the drop frame, then starts the
 * UFO vanish animation and may play its sound.
 */
package christmas.quiz;

import android.view.View;
import android.view.animation.Animation;

class PotHideListener implements Animation.AnimationListener {

	final MainActivity activity;

	
	PotHideListener(MainActivity activity) {
		this.activity = activity;
	}

	
	public void onAnimationStart(Animation a){
	
	}
	
	public void onAnimationRepeat(Animation a){
		
	}
	
	public void onAnimationEnd(Animation a) {
		activity.findViewById(R.id.flPotTop).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.flPotBottom).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.llOptions).setVisibility(View.INVISIBLE);
		activity.findViewById(R.id.flDrop).setVisibility(View.INVISIBLE);
		// The vanish animation starts only after these four views are made invisible. Its sound
		// needs soundLevel above zero.
		activity.findViewById(R.id.llUfo).startAnimation(activity.ufoVanishAnim);
		if (activity.soundLevel>0) activity.playSound(activity.ufoVanishPlayer);
	}
	
}
