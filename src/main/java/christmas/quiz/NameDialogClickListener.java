package christmas.quiz;

import android.content.DialogInterface;
import android.widget.EditText;

import com.parse.ParseObject;

class NameDialogClickListener implements DialogInterface.OnClickListener {

	final MenuActivity activity;
	private final EditText nameField;
	
	
	NameDialogClickListener(MenuActivity activity, EditText nameField) {
		this.activity = activity;
		this.nameField = nameField;
	}

	
    /**
     * The name starts a new score object; its id is kept for the scores of later rounds.
     */
    public void onClick(DialogInterface dialog, int which) {
		activity.playerName = nameField.getText().toString();
		activity.scoreObject = new ParseObject("HighScore");
		activity.scoreObject.put("name", activity.playerName);
		activity.scoreObject.put("score", activity.totalScore);
		activity.scoreObject.saveInBackground(new ScoreSaveCallback(activity));
		activity.handler.post(new MenuRunnable(activity));
    }
    
}
