/*
 * Runs the quiz's menu screen. On creation it flies in the ufo and the beam; once the intro
 * starts, a 200 ms timer drives it step by step on the UI thread until a tap or the intro's own
 * course opens the main menu. The main menu's name dialog creates the player's HighScore object on
 * the Parse server. A round is launched with the unlocked level and sound mode, and its result is
 * added to totalScore, redrawn as a two-part bar and written back to that object. Settings and
 * high scores arrive through background Parse callbacks that write into this activity's fields, so
 * those fields are shared with the listener and runnable classes.
 */
package christmas.quiz;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.parse.Parse;
import com.parse.ParseObject;
import com.parse.ParseQuery;

import java.util.Timer;

public class MenuActivity extends Activity {
	
	// Parse may be initialised only once in the process.
	static boolean parseInitialised = false;
	
	// Handed to the game as "Sound": above 0 effects, above 1 music, above 2 spoken praise.
	int soundMode = 3;
	MediaPlayer beamSound;
	
	String appName;
	String playerName;
	int totalScore = 0;
	
	/**
	 * initialised gates taps on the screen; introSkipped turns true when the main menu opens, so a
	 * second tap cannot open it again.
	 */
	boolean initialised = false;
	boolean introSkipped = false;
	boolean backPressed = false;
	int introStep = 0;
	int introCycles = 0;
	Timer timer;
	
	// Read from the settings object on the Parse server.
	int unlockLevel = 1;
	int saveToFreeScore = 0;
	int fbShare = 0;
	int showInitMessage = 0;
	String initMessage = "";
	String initMessageLink1 = "";
	String initMessageLink2 = "";
	
	/**
	 * scoreObject is the player's HighScore row made by the name dialog, and nameObjectId is its
	 * server id that onActivityResult uses to fetch the row again. lastLevelMark is the total a
	 * player must pass to clear the level; the tests expect it to match the fifth high score.
	 */
	ParseObject scoreObject;
	String nameObjectId;
	int lastLevelMark = 0;
	
	/**
	 * Parallel arrays: row i of the high-score table uses highScoreNameIds[i] and highScoreIds[i].
	 * Their length of five also caps the high-score query.
	 */
	int highScoreNameIds[] = new int[]
	{R.id.tvHighScoreName1,R.id.tvHighScoreName2,R.id.tvHighScoreName3,R.id.tvHighScoreName4,R.id.tvHighScoreName5};
	
	int highScoreIds[] = new int[]
	{R.id.tvHighScore1,R.id.tvHighScore2,R.id.tvHighScore3,R.id.tvHighScore4,R.id.tvHighScore5};
	
	Handler handler;
	
	public Animation titleAppearAnim;
	public Animation textAppearAnim;
	public Animation dropIntroAnim;
	public Animation hoverAnim;
	public Animation wobbleAnim;
	
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_menu);
        // Created on the UI thread in onCreate, so every runnable posted to it also runs there.
        handler = new Handler();
        appName = getString(R.string.app_name);
        beamSound = MediaPlayer.create(this, R.raw.beam_drop);
        
        titleAppearAnim = AnimationUtils.loadAnimation(this, R.anim.trophy_appear);
        textAppearAnim = AnimationUtils.loadAnimation(this, R.anim.question_appear);
        dropIntroAnim = AnimationUtils.loadAnimation(this, R.anim.drop_intro);
        hoverAnim = AnimationUtils.loadAnimation(this, R.anim.hover);
        wobbleAnim = AnimationUtils.loadAnimation(this, R.anim.wobble);
        
        // The ufo flies in while the beam brings down the red sphere; the intro starts after it.
        Animation ufoAnim = AnimationUtils.loadAnimation(this, R.anim.in_from_right);
        ufoAnim.setAnimationListener(new UfoShowListener(this));
        findViewById(R.id.ivUfo).startAnimation(ufoAnim);
        Animation beamAnim = AnimationUtils.loadAnimation(this, R.anim.beam);
        beamAnim.setAnimationListener(new BeamToggleListener(this));
        findViewById(R.id.ivBeam).startAnimation(beamAnim);
        // Each view gets its own Animation instance so that each can carry its own listener, even
        // though the same resource is loaded as for the beam.
        Animation sphereAnim = AnimationUtils.loadAnimation(this, R.anim.beam);
        sphereAnim.setAnimationListener(new MenuBeamStartListener(this));
        findViewById(R.id.ivRedSphere).startAnimation(sphereAnim);
        
        handler.post(new MenuUpdateRunnable(this));
    }
    
	public void startIntro()
	{
		// The red sphere shrinks away, then comes back as the globe and the logo follows.
		AlphaAnimation fadeIn = new AlphaAnimation(0.0f, 1.0f);
		fadeIn.setDuration(1000);
		fadeIn.setAnimationListener(new LogoFadeListener(this));
		Animation sphereAnim = AnimationUtils.loadAnimation(this, R.anim.ufo_vanish);
		sphereAnim.setAnimationListener(new GlobeAnimationListener(this, fadeIn));
		findViewById(R.id.ivRedSphere).startAnimation(sphereAnim);
		
		// Timer ticks run on the timer's own thread, which is why onTimerTick hands the work to
		// the UI thread. The first tick comes at once, then one follows every 200 ms.
		timer = new Timer();
		timer.schedule(new MenuTimerTask(this), 0, 200);
	}
	
	public void onTimerTick()
	{
		// Views may only be changed on the UI thread.
		runOnUiThread(new MenuTimerRunnable(this));
	}
	
	public void flMenuOnClick(View view)
	{
		// A tap skips the rest of the intro once the logo is there.
		if(initialised && !introSkipped) showMainMenu();
	}
	
	public void showMainMenu()
	{
		introSkipped = true;
		// Cancelling stops all further ticks, so introStep stays where it was. This relies on
		// startIntro having created the timer first.
		timer.cancel();
		findViewById(R.id.tvInfo2).setVisibility(View.INVISIBLE);
		
		showTotalScore();
		Animation scoreAnim = AnimationUtils.loadAnimation(this, R.anim.question_appear);
		scoreAnim.setAnimationListener(new MenuAnimEndListener(this));
		findViewById(R.id.tvTotalScore).startAnimation(scoreAnim);
		handler.postDelayed(new TrophyGlitterRunnable(this), 1000);
		// The total score appears at once, the trophy glitter after 1 s and the delayed setup
		// after 3 s; the rate prompt, if the settings turn it on, comes after 5 s.
		handler.postDelayed(new DelayedInitRunnable(this), 3000);
		if(showInitMessage == 1)
			handler.postDelayed(new ShowRateRunnable(this, AnimationUtils.loadAnimation(this, R.anim.trophy_appear)), 5000);
		
		showEnterName();
	}
	
	public void showTotalScore()
	{
		// The bar is full from 2000 on, where the pot glitter also reaches full opacity.
		int shown = Math.min(totalScore, 2000);
		// Both halves have height 0 and share the space by weight. For example, a total of 500
		// gives weights 1500 and 500, so the bottom fills a quarter. A total of 2500 is clamped to
		// 2000, which gives weights 0 and 2000, a full bar.
		findViewById(R.id.llTotalScoreTop).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, 2000-shown));
		findViewById(R.id.llTotalScoreBottom).setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 0, shown));
		((TextView)findViewById(R.id.tvTotalScore)).setText(" " + totalScore + " ");
	}
	
	public void showPotGlitter()
	{
		handler.post(new PotGlitterRunnable(this));
	}
	
	public void showWelcomeMessage()
	{
		findViewById(R.id.tvInfo).setVisibility(View.VISIBLE);
		((TextView)findViewById(R.id.tvInfo)).setText(" Welcome " + playerName + "! Tap PLAY to start. ");
		findViewById(R.id.tvInfo).startAnimation(textAppearAnim);
	}
	
	public void showEnterName()
	{
		// The dialog cannot be cancelled, so the menu only goes on once a name has been given
		// through OK.
		EditText nameField = new EditText(this);
		new AlertDialog.Builder(this).setTitle("Enter your name").setView(nameField).setCancelable(false)
			.setPositiveButton("OK", new NameDialogClickListener(this, nameField)).show();
	}
	
	public void resetScore()
	{
		totalScore = 0;
		showTotalScore();
	}
	
	public void btnResetOnClick(View view)
	{
		new AlertDialog.Builder(this).setMessage("Reset your score and start again under a new name?")
			.setPositiveButton("Reset", new MenuDialogClickListener(this)).setNegativeButton("Cancel", null).show();
	}
	
	public void flRateThisAppOnClick(View view)
	{
		new AlertDialog.Builder(this).setMessage(initMessage)
			.setPositiveButton("Rate", new RateAppClickListener(this)).setNegativeButton("Later", null).show();
	}
	
	public void ivLogoOnClick(View view)
	{
		Intent intent = new Intent(this, MainActivity.class);
		intent.putExtra("Level", unlockLevel);
		intent.putExtra("Sound", soundMode);
		handler.post(new StartActivityRunnable(this, intent));
	}
	
	public void shareGame()
	{
		Intent intent = new Intent(Intent.ACTION_SEND);
		intent.setType("text/plain");
		intent.putExtra(Intent.EXTRA_TEXT, ((TextView)findViewById(R.id.tvInfo)).getText().toString());
		startActivity(Intent.createChooser(intent, "Share"));
	}
	
	public void toggleHighScores()
	{
		if(findViewById(R.id.llHighScores).getVisibility() == View.VISIBLE)
			findViewById(R.id.llHighScores).setVisibility(View.INVISIBLE);
		else
			loadHighScores();
	}
	
	public void loadHighScores()
	{
		// The top scores come back in descending order, one per row of the table.
		ParseQuery.getQuery("HighScore").orderByDescending("score").setLimit(highScoreIds.length)
			.findInBackground(new HighScoresLoadCallback(this));
	}
	
	public void initParse()
	{
		if(!parseInitialised)
		{
			Parse.initialize(new Parse.Configuration.Builder(getApplicationContext())
				.applicationId(getString(R.string.parse_app_id))
				.clientKey(getString(R.string.parse_client_key))
				.server(getString(R.string.parse_server_url)).build());
			parseInitialised = true;
		}
		// Runs on every call, even when initialisation is skipped, so each menu screen reads the
		// current settings.
		ParseQuery.getQuery("Settings").getFirstInBackground(new SettingsLoadCallback(this));
	}
	
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data)
    {
    	super.onActivityResult(requestCode, resultCode, data);
    	// A cancelled round returns null data and is ignored, which leaves the total unchanged.
    	if(requestCode != 1 || data == null) return;
    	
    	// The pre-round total is kept for the level-cleared check. For example, with a mark of 10,
    	// a total going from 0 to 20 offers sharing. On the next round it starts at 20, which is
    	// not at or below 10, so the offer is not made again.
    	int scoreBefore = totalScore;
    	totalScore += data.getIntExtra("Score", 0);
    	findViewById(R.id.tvInfo).setVisibility(View.VISIBLE);
    	((TextView)findViewById(R.id.tvInfo)).setText(" " + data.getIntExtra("Answered", 0) + " answered: " +
    			data.getIntExtra("Correct", 0) + " right, " + data.getIntExtra("Wrong", 0) + " wrong. ");
    	showTotalScore();
    	showPotGlitter();
    	// The row is fetched again by its saved id rather than taken from scoreObject.
    	ParseQuery.getQuery("HighScore").getInBackground(nameObjectId, new ScoreUpdateCallback(this));
    	handler.postDelayed(new MenuStepRunnable(this), 2000);
    	
    	// Passing the last high score clears the level, which may be shared.
    	if(fbShare == 1 && scoreBefore <= lastLevelMark && totalScore > lastLevelMark)
    		new AlertDialog.Builder(this).setMessage("You cleared the level! Share it?")
    			.setPositiveButton("Share", new ClearedDialogClickListener(this, ((TextView)findViewById(R.id.tvInfo)).getText().toString())).show();
    }
    
    @Override
    public void onBackPressed()
    {
    	// super is not called, so the activity stays open until the runnable posted below runs
    	// after 1500 ms. That gives the ufo time to fly out.
    	backPressed = true;
    	Animation ufoAnim = AnimationUtils.loadAnimation(this, R.anim.out_to_left);
    	ufoAnim.setAnimationListener(new UfoHideListener(this));
    	findViewById(R.id.ivUfo).startAnimation(ufoAnim);
    	handler.postDelayed(new FinishActivityRunnable(this), 1500);
    }
    
    @Override
    protected void onDestroy()
    {
    	super.onDestroy();
    	// An intro still running would open the main menu's dialog on a closed screen.
    	if(timer != null) timer.cancel();
    }
    
}
