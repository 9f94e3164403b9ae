/*
 * Opens the configured link when the rate dialog's button is pressed. If no app can view the first
 * link, it falls back to the second.
 */
package christmas.quiz;

import android.content.ActivityNotFoundException;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;

class RateAppClickListener implements DialogInterface.OnClickListener {

	final MenuActivity activity;
	
	
	RateAppClickListener(MenuActivity activity) {
		this.activity = activity;
	}

	
    public void onClick(DialogInterface dialog, int which) {
		// An empty first link means nothing is opened at all, even when the second link is set.
		if (activity.initMessageLink1.length()!=0) {
			try {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.initMessageLink1)));
			} catch (ActivityNotFoundException e) {
				activity.startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse(activity.initMessageLink2)));
			}
		}
    }
    
}
