/*
 * Writes totalScore into the fetched score object and saves it in the background. If the fetch
 * failed, it does nothing.
 */
package christmas.quiz;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

class ScoreUpdateCallback implements GetCallback<ParseObject> {

	final MenuActivity activity;

	
	ScoreUpdateCallback(MenuActivity activity) {
		this.activity = activity;
	}

	
	
    public void done(ParseObject object, ParseException e) {
		if (null == e) {
			// A saveToFreeScore of exactly 1 writes freescore; any other value writes score.
			if (activity.saveToFreeScore==1) object.put("freescore", activity.totalScore);
			else object.put("score", activity.totalScore);
			object.saveInBackground();
		}
    }

}
