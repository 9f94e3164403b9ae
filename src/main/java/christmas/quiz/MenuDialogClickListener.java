/*
 * Resets the score and then opens name entry, in that order, whichever dialog button was pressed.
 */
package christmas.quiz;

import android.content.DialogInterface;

class MenuDialogClickListener implements DialogInterface.OnClickListener {

	final MenuActivity activity;
	
	
	MenuDialogClickListener(MenuActivity activity) {
		this.activity = activity;
	}

	
    public void onClick(DialogInterface dialog, int which) {
    	activity.resetScore();
    	activity.showEnterName();
    }
    
}
