package christmas.quiz;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

class MenuTimerRunnable implements Runnable {

	final MenuActivity activity;

	
	MenuTimerRunnable(MenuActivity activity) {
		this.activity = activity;
	}

	
	/**
	 * One step per call: ten growth steps, then a step counting the cycle; both texts reappear
	 * each cycle at steps 0 and 5.
	 */
	public void run(){
		if (!activity.introSkipped) {
			if (activity.introStep<10) {
		    	if (activity.introStep==0) {
		    		activity.findViewById(R.id.tvInfo).setVisibility(View.VISIBLE);
					((TextView)activity.findViewById(R.id.tvInfo)).setText(" Answer easy Christmas questions and become world famous! ");
					activity.findViewById(R.id.tvInfo).startAnimation(activity.textAppearAnim);
		    	}
		    	if (activity.introStep==5) {
		    		activity.findViewById(R.id.tvInfo2).setVisibility(View.VISIBLE);
		    		((TextView)activity.findViewById(R.id.tvInfo2)).setText(" ...Merry Christmas to All and Good Luck! ");
		    		activity.findViewById(R.id.tvInfo2).startAnimation(activity.textAppearAnim);
		    	}
		    	// At step 3, top weight is 300-60=240, bottom weight 60, and the label reads 60.
		    	++activity.introStep;
		    	activity.findViewById(R.id.llTotalScoreTop).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,0,300-activity.introStep*20));
		    	activity.findViewById(R.id.llTotalScoreBottom).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.FILL_PARENT,0,activity.introStep*20));
		    	if (activity.introSkipped) return;
		    	((TextView)activity.findViewById(R.id.tvTotalScore)).setText(" " + activity.introStep*20 + " ");
			} else {
				++activity.introCycles;
				// The third finished cycle opens the main menu; earlier cycles reset the step to
				// restart.
				if (activity.introCycles>=3) {
					activity.showMainMenu();
				} else {
					activity.introStep = 0;
				}
			}
			activity.findViewById(R.id.ivDrop).startAnimation(activity.dropIntroAnim);
		}
	}
}
