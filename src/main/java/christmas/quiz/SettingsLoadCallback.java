/*
 * Copies remote settings from a fetched Parse object into the menu activity's fields.
 */
package christmas.quiz;

import com.parse.GetCallback;
import com.parse.ParseException;
import com.parse.ParseObject;

class SettingsLoadCallback implements GetCallback<ParseObject> {
	
	final MenuActivity activity;

	
	SettingsLoadCallback(MenuActivity activity) {
		this.activity = activity;
	}

	
    public void done(ParseObject object, ParseException e) {
    	// Only the object is checked, not e. A missing object sets unlockLevel to 1 and leaves the
    	// other settings unchanged.
    	if (object==null) {
    		activity.unlockLevel = 1;
    	} else {
    		// When an object is present, all seven settings are overwritten from it.
    		activity.unlockLevel = object.getInt("setting");
    		activity.saveToFreeScore = object.getInt("SaveTofreescore");
    		activity.fbShare = object.getInt("FBshareFree");
    		activity.showInitMessage = object.getInt("ShowInitMessageFree");
    		activity.initMessage = object.getString("InitMessage");
    		activity.initMessageLink1 = object.getString("InitMessageLink1");
    		activity.initMessageLink2 = object.getString("InitMessageLink2");
    	}
	}

}
