/*
 * Receives the high-score query result from Parse. When there is no error, it fades in the
 * high-score panel and fills one row of name and score text views for each returned object.
 */
package christmas.quiz;

import android.view.View;
import android.view.animation.AlphaAnimation;
import android.widget.TextView;

import com.parse.FindCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

import java.util.List;

class HighScoresLoadCallback implements FindCallback<ParseObject> {

	final MenuActivity activity;

	
	HighScoresLoadCallback(MenuActivity activity) {
		this.activity = activity;
	}

	
    public void done(List<ParseObject> highScores, ParseException e) {
    	// On any error the panel stays as it was and the list is ignored.
    	if (e==null) {
        	activity.findViewById(R.id.llHighScores).setVisibility(View.VISIBLE);
    		AlphaAnimation anim = new AlphaAnimation(0.0f, 1.0f);
        	anim.setDuration(500);
        	anim.setFillAfter(true);
        	activity.findViewById(R.id.llHighScores).startAnimation(anim);
        	int row=0;
    		// Rows are filled in list order, so the list must not hold more entries than
    		// highScoreNameIds and highScoreIds have. lastLevelMark ends with the last row's
    		// score: for example, scores 900, 700 and 500 leave it at 500.
    		for(ParseObject o:highScores){
    			((TextView)activity.findViewById(activity.highScoreNameIds[row])).setText(o.getString("name") + " ");
    			activity.lastLevelMark = o.getInt("score");
    			((TextView)activity.findViewById(activity.highScoreIds[row])).setText(" " + activity.lastLevelMark + " ");
    			++row;
    		}
    	}
	}

}
