/*
 * Runs after the cleared dialog's click: it calls shareGame, replaces the congratulation in tvInfo
 * with the stored message and shows flAdvert again.
 */
package christmas.quiz;

import android.view.View;
import android.widget.TextView;

class ShowClearedInfoRunnable implements Runnable {

	/**
	 * The activity is reached through this listener's activity field.
	 */
	final ClearedDialogClickListener clearedListener;
	
    private final String message;

	
	ShowClearedInfoRunnable(ClearedDialogClickListener clearedListener, String message) {
		this.clearedListener = clearedListener;
		this.message = message;
	}

	
	public void run(){
		clearedListener.activity.shareGame();
    	((TextView)clearedListener.activity.findViewById(R.id.tvInfo)).setText(message);
    	clearedListener.activity.findViewById(R.id.flAdvert).setVisibility(View.VISIBLE);
	}
	
}
