/*
 * After the score object is saved, copies its object id into nameObjectId, whether or not the save
 * reported an error.
 */
package christmas.quiz;

import com.parse.ParseException;
import com.parse.SaveCallback;

class ScoreSaveCallback implements SaveCallback {

	final MenuActivity activity; 

	
	ScoreSaveCallback(MenuActivity activity) {
		this.activity = activity;
	}

	
	
    public void done(ParseException e) {
		activity.nameObjectId = activity.scoreObject.getObjectId();
    }

}
