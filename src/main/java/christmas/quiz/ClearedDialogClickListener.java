/*
 * Handles the level-cleared dialog's button. It writes a congratulation line with the player and
 * app names into tvInfo and hides flAdvert, then after 100 ms hands the stored message to
 * ShowClearedInfoRunnable.
 */
package christmas.quiz;

import android.content.DialogInterface;
import android.view.View;
import android.widget.TextView;

class ClearedDialogClickListener implements DialogInterface.OnClickListener {

	final MenuActivity activity;
	private final String message;
	
	
	ClearedDialogClickListener(MenuActivity activity, String message) {
		this.activity = activity;
		this.message = message;
	}

	
    public void onClick(DialogInterface dialog, int which) {
		((TextView)activity.findViewById(R.id.tvInfo)).setText(activity.playerName + " cleared Level in " +
				activity.appName + 
				"(" + activity.getPackageName() + ") Congrats!");
    	activity.findViewById(R.id.flAdvert).setVisibility(View.INVISIBLE);
    	// Passing this listener lets the runnable reach the activity through its activity field.
    	activity.handler.postDelayed(new ShowClearedInfoRunnable(this, message), 100);
    }
    
}
