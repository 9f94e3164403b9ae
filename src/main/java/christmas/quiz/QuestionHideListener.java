/*
 * Hides the question text once its hide animation finishes, so the text stays visible while the
 * animation runs. INVISIBLE keeps its layout space.
 */
package christmas.quiz;

import android.view.View;
import android.view.animation.Animation;

class QuestionHideListener implements Animation.AnimationListener {

	final MainActivity activity;

	
	QuestionHideListener(MainActivity activity) {
		this.activity = activity;
	}

	
	public void onAnimationStart(Animation a){
	
	}
	
	public void onAnimationRepeat(Animation a){
		
	}
	
	public void onAnimationEnd(Animation a) {
		activity.findViewById(R.id.tvQuestion).setVisibility(View.INVISIBLE);
	}
}
