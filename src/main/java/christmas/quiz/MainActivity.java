/*
 * Runs one quiz round on a single Android screen: it draws random questions from a fixed set of
 * thirty, puts the correct answer on one of four buttons chosen at random, and scores each tap
 * (+20 for correct, -10 for wrong, never below zero). Each score change feeds updateScoreDisplay,
 * which compares the new score with lastScore at thresholds built from maxScaleScore and drives
 * the score bar, glitter, balloons, rainbow, nebula, clouds and trophies. onCreate must call
 * initialize, then loadAnimations, then fadeOutStars, because the scene needs the views, handler,
 * sound players and Animation objects in that order. Several animations get listener objects built
 * with this activity. finishWithResult hands the counts and score back to the caller in an Intent.
 */
package christmas.quiz;

import android.annotation.TargetApi;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.view.animation.ScaleAnimation;
import android.view.animation.TranslateAnimation;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.util.Random;

public class MainActivity extends Activity {
	
	/**
	 * Counts the questions shown; showQuestion increments it once per question.
	 */
	int questionCount = 0;
	String questionText;
	String option1Text;
	String option2Text;
	String option3Text;
	String option4Text;
	String correctAnswerText;
	
	int unusedCounterB=0;
	int unusedCounterC=0;
	int unusedCounterD=0;
	int unusedCounterE=0;
	
	/**
	 * 1-based number (1..4) of the button holding the correct answer. showQuestion sets it and
	 * answerOption compares the tapped number against it.
	 */
	int correctOption;
	String wrongMessage;
	
	/**
	 * Question number from pickQuestion, always in 1..30.
	 */
	int currentQuestionIndex=0;
	
	/**
	 * History of recent question numbers, newest in slot 1. Only slots 1 through 29 are written
	 * and checked. Slots start at 0, which no question number matches, so an unfilled history
	 * blocks nothing.
	 */
	int recentQuestions[] = new int[31];
	
	int unusedCounterI=0;
	int unusedCounterJ=0;
	int unusedCounterK=0;
	int unusedCounterL=0;
	
	/**
	 * answeredTotal always equals correctCount plus wrongCount, because both answer handlers bump
	 * it together with their own counter.
	 */
	int answeredTotal = 0;
	int correctCount = 0;
	int wrongCount = 0;
	
	/**
	 * Kept at zero or above: handleWrongAnswer floors it after subtracting.
	 */
	int score = 0;
	
	/**
	 * Comes from the "Sound" extra, 2 if absent. Above 0 the effect players are created; above 1
	 * the looping music also plays.
	 */
	int soundLevel;
	boolean soundEnabledFlag = true;
	
	boolean sceneStarted = false;
	/**
	 * Set by the first tap on an option and cleared by showQuestion, so only one answer counts per
	 * question.
	 */
	boolean answerLocked = false;	
	
	/**
	 * Taken from the "Level" extra in initialize, 1 if absent.
	 */
	int level = 1;
	
	int unusedT = 0;
	int unusedU = 10;
	int unusedV = 1;	
	
	/**
	 * Base for every score threshold: half (100), full (200), one and a half (300) and double
	 * (400).
	 */
	int maxScaleScore = 200;
	
	MediaPlayer beamDropPlayer;
	MediaPlayer beamSuckPlayer;
	MediaPlayer buttonClickPlayer;
	MediaPlayer loopPlayer;
	MediaPlayer ufoVanishPlayer;
	MediaPlayer trophyPlayer;
	
	/**
	 * Index order matches the create calls in initialize; releaseAllPlayers frees each slot.
	 */
	MediaPlayer correctSounds[] = new MediaPlayer[7];
	MediaPlayer wrongSounds[] = new MediaPlayer[3];
	
	/**
	 * Balloon views, indexed 0..9. spawnBalloons picks subsets of them, and they fill slots 5..14
	 * of stoppedImages.
	 */
	int balloonIds[] = new int[]
	{R.id.ivBalloon1,R.id.ivBalloon2,R.id.ivBalloon3,R.id.ivBalloon4,R.id.ivBalloon5,
		R.id.ivBalloon6,R.id.ivBalloon7,R.id.ivBalloon8,R.id.ivBalloon9,R.id.ivBalloon10};
	
	int happyAlienIds[] = new int[]
	{R.drawable.alien_happy_1,R.drawable.alien_happy_2,R.drawable.alien_happy_3,R.drawable.alien_happy_4,R.drawable.alien_happy_5};
	
	int sadAlienIds[] = new int[]
	{R.drawable.alien_sad_1,R.drawable.alien_sad_2,R.drawable.alien_sad_3};
	
	int optionIds[] = new int[]
	{R.id.btnOption1, R.id.btnOption2, R.id.btnOption3, R.id.btnOption4};
	
	// onStop keeps here the images that it clears, the five pictures then the ten balloons, and
	// the option backgrounds; onRestart puts them back.
	int pictureIds[] = new int[]
	{R.id.ivBackgroundPicture,R.id.ivTrophy,R.id.ivUfo,R.id.ivSun,R.id.ivAlien};
	Drawable stoppedImages[] = new Drawable[15];
	Drawable stoppedBackgrounds[] = new Drawable[4];
	
	/**
	 * Index of the last happy alien shown. pickAlienIndex never returns the same value twice in a
	 * row.
	 */
	int lastAlienIndex = 0;
	/**
	 * Score as of the previous updateScoreDisplay call. Every threshold test there compares it
	 * with score.
	 */
	int lastScore = 0;
	
	/**
	 * Created in initialize before anything is posted to it. onDestroy clears whatever is still
	 * pending.
	 */
	Handler handler;
	
	public Animation outToLeftAnim;
	public Animation inFromRightAnim;
	public Animation cloudsMoveAnim;
	public Animation cloudMoveFullAnim;
	public Animation cloudMoveSleighAnim;	
	public Animation sunMoveAnim;
	public Animation sunriseSunsetAnim;	
	public Animation dropAnim;	
	public Animation suckAnim;	
	public Animation hoverAnim;	
	public Animation ufoVanishAnim;
	public Animation alienAppearDisappearAnim;
	public Animation trophyAppearAnim;		
	public Animation questionAppearAnim;	
	public Animation questionDisappearAnim;	
	public Animation optionsAppearAnim;
	public Animation optionsDisappearAnim;
	public Animation correctAnswerDisappearAnim;	
	
	/**
	 * optionIndex is 1..4, matching the button order in optionIds.
	 */
	public void answerOption(int optionIndex)
	{
		// A second tap before showQuestion runs again returns here, so score and counts change
		// only once per question.
		if(this.answerLocked)
			return;
		else
			this.answerLocked = true;
		
		// The buttons and their container are both disabled so no further taps reach the handlers
		// during the answer animations.
		setOptionsEnabled(false);
		findViewById(R.id.llOptions).setEnabled(false);
		
		// Worked example: with correctOption 3 and a tap on 1, button 1 turns red, button 3 turns
		// green and buttons 2 and 4 are hidden. A correct tap leaves only that button, shown
		// green. isAnimated returns true, so the star backgrounds are always used instead of
		// hiding.
		for(int i=1;i<=4;i++)
		    	if(i==optionIndex && i != correctOption)
		    	   if(isAnimated())
		    		   findViewById(optionIds[i-1]).setBackgroundResource(R.drawable.star_red);
		    	   else
		    		   findViewById(optionIds[i-1]).setVisibility(View.INVISIBLE);
		    	else if(i==correctOption)
		    		if(isAnimated())
		    			findViewById(optionIds[i-1]).setBackgroundResource(R.drawable.star_green);
		    	    else {}
		    	else
		    		findViewById(optionIds[i-1]).setVisibility(View.INVISIBLE);
						
		if(correctOption==optionIndex)
			   handleCorrectAnswer();			
		else
			handleWrongAnswer();					
	}
	
	/**
	 * Accepts null because players stay null when sound is off or their creation failed. Errors
	 * from start are printed, not thrown.
	 */
	public void playSound(MediaPlayer player)
	{
		try
		{if(player!=null) player.start();}
		catch(Exception ex)
		{ex.printStackTrace();}
	}
	
	// The second argument is the correct answer, the remaining four are the options shown
	public void setQuestionTexts(String questionTextValue, String correctAnswerTextValue, String option1TextValue, String option2TextValue, String option3TextValue, String option4TextValue)
	{
		questionText = questionTextValue;
		correctAnswerText = correctAnswerTextValue;
		// The message is built now, while the correct answer is known. handleWrongAnswer shows it
		// after the buttons have been overwritten.
		wrongMessage = "Oops! The answer is " + correctAnswerTextValue;
		option1Text = option1TextValue; 
		option2Text = option2TextValue;
		option3Text = option3TextValue; 
		option4Text = option4TextValue; 
	}
	
	/**
	 * Touches only the four buttons. answerOption disables the llOptions container separately.
	 */
	public void setOptionsEnabled(boolean enabledFlag)
	{
		findViewById(R.id.btnOption1).setEnabled(enabledFlag);
		findViewById(R.id.btnOption2).setEnabled(enabledFlag);
		findViewById(R.id.btnOption3).setEnabled(enabledFlag);
		findViewById(R.id.btnOption4).setEnabled(enabledFlag);
	}
	
	/**
	 * Always returns true, so every branch gated on it takes the image and background path.
	 */
	public boolean isAnimated()
	{
		return true;
    }
	
	/**
	 * Must run after setContentView, since it looks up views. It reads the intent extras, hides
	 * every view a later step reveals, and sets up sound.
	 */
	public void initialize()
	{
		// Created first, because later steps such as updateScoreDisplay post delayed work to it.
		handler = new Handler();
		Intent intent = getIntent();
		level = intent.getIntExtra("Level", 1);
		soundLevel = intent.getIntExtra("Sound", 2);
		findViewById(R.id.tvQuestion).setVisibility(View.INVISIBLE);
		findViewById(R.id.ivDrop).setVisibility(View.INVISIBLE);
		findViewById(R.id.llOptions).setVisibility(View.INVISIBLE);
		findViewById(R.id.ivBeam).setVisibility(View.INVISIBLE);
		findViewById(R.id.ivBeamRed).setVisibility(View.INVISIBLE);
		findViewById(R.id.ivPotBottomGlitter1).setVisibility(View.INVISIBLE);
		findViewById(R.id.ivPotBottomGlitter2).setVisibility(View.INVISIBLE);
		findViewById(R.id.ivNebula).setVisibility(View.INVISIBLE);
		findViewById(R.id.ivUfo).setVisibility(View.INVISIBLE);
		findViewById(R.id.ivAlien).setVisibility(View.INVISIBLE);
		findViewById(R.id.ivStars).setVisibility(View.INVISIBLE);
		findViewById(R.id.flTrophy).setVisibility(View.INVISIBLE);
		
		for(int i=0;i<10;i++)
				 findViewById(balloonIds[i]).setVisibility(View.INVISIBLE);
		
		setOptionsEnabled(false);
		
		// With score and lastScore both 0, no threshold is crossed. animateRainbowAlpha runs from
		// 0 to 0, so the rainbow starts fully transparent.
		updateScoreDisplay();
		
		// All effect players are built in one try. If MediaPlayer.create returns null, the
		// following setVolume throws. The rest of the creations and the loop start are then
		// skipped, leaving those players null.
		if(soundLevel > 0)
		try
		{
			
			beamDropPlayer = MediaPlayer.create(this, R.raw.beam_drop);
			beamSuckPlayer = MediaPlayer.create(this, R.raw.beam_suck);
			buttonClickPlayer = MediaPlayer.create(this, R.raw.button_click_146725);
			buttonClickPlayer.setVolume(0.1f, 0.1f);
			ufoVanishPlayer = MediaPlayer.create(this, R.raw.ufo_vanish_136702);
			ufoVanishPlayer.setVolume(0.1f, 0.1f);
			trophyPlayer = MediaPlayer.create(this, R.raw.trophy_171670);
			trophyPlayer.setVolume(0.5f, 0.5f);
			
			correctSounds[0] = MediaPlayer.create(this, R.raw.awesome);
			correctSounds[0].setVolume(0.5f, 0.5f);			
			correctSounds[1] = MediaPlayer.create(this, R.raw.brillient);
			correctSounds[1].setVolume(0.5f, 0.5f);			
			correctSounds[2] = MediaPlayer.create(this, R.raw.excellent);
			correctSounds[2].setVolume(0.5f, 0.5f);			
			correctSounds[3] = MediaPlayer.create(this, R.raw.good_job);
			correctSounds[3].setVolume(0.5f, 0.5f);			
			correctSounds[4] = MediaPlayer.create(this, R.raw.great_job);
			correctSounds[4].setVolume(0.5f, 0.5f);			
			correctSounds[5] = MediaPlayer.create(this, R.raw.outstanding);
			correctSounds[5].setVolume(0.5f, 0.5f);			
			correctSounds[6] = MediaPlayer.create(this, R.raw.welldone);
			correctSounds[6].setVolume(0.5f, 0.5f);						

			wrongSounds[0] = MediaPlayer.create(this, R.raw.nevermind);
			wrongSounds[0].setVolume(0.5f, 0.5f);			
			wrongSounds[1] = MediaPlayer.create(this, R.raw.oops);
			wrongSounds[1].setVolume(0.5f, 0.5f);			
			wrongSounds[2] = MediaPlayer.create(this, R.raw.oh_oh);
			wrongSounds[2].setVolume(0.5f, 0.5f);									
			
			// Has an effect only when soundLevel is above 1.
			startLoopSound();
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		
	}
	
	/**
	 * Scale setters need API 11, so older devices keep the balloon at its layout size.
	 */
	@TargetApi(11) public void randomizeBalloonScale(int index)
	{
		if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		{
        Random rand = new Random();
        
        // nextFloat is in [0,1), so the factor lies in [0.3,1.0). For example, a draw of 0.5 gives
        // 0.65.
        float f = 0.3f + 0.7f*rand.nextFloat();  
        findViewById(balloonIds[index]).setScaleX(f);
        findViewById(balloonIds[index]).setScaleY(f);
		}
	}
	
	/**
	 * Stops, then releases. A null player is skipped, and exceptions are printed so cleanup
	 * carries on with the next player.
	 */
	public void releasePlayer(MediaPlayer player)
	{
		try
		{   
			 if(player!=null)
			 {
				 player.stop();
				 player.release();
			 }
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}	
	
	/**
	 * Each handler maps its button to the 1-based option number that answerOption and
	 * correctOption use.
	 */
	public void btnOption1OnClick(View view)
	{answerOption(1);}
	
	public void btnOption2OnClick(View view)
	{answerOption(2);}
	
	public void btnOption3OnClick(View view)
	{answerOption(3);}
	
	public void btnOption4OnClick(View view)
	{answerOption(4);}
	
	/**
	 * The null check means the looping player is created only once. After a pause, onResume
	 * restarts it through playSound instead.
	 */
	public void startLoopSound()
	{
		if(soundLevel > 1)
		if(loopPlayer == null)
		try
		{
			loopPlayer = MediaPlayer.create(this, R.raw.loop_176353);
  	    	this.loopPlayer.setLooping(true);
  	    	loopPlayer.setVolume(0.1f, 0.1f);
		    playSound(loopPlayer);				
		}		
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
	}	
	
	/**
	 * Sets the trophy picture before making the frame visible, so the appear animation shows the
	 * new image.
	 */
	public void showTrophy(int resourceId)
	{
		   if(soundLevel > 0)
			   playSound(trophyPlayer);
		   
		   ((ImageView)findViewById(R.id.ivTrophy)).setImageResource(resourceId);
		   findViewById(R.id.flTrophy).setVisibility(View.VISIBLE);
		   findViewById(R.id.flTrophy).startAnimation(trophyAppearAnim);		
	}
	
	/**
	 * Starts a five-second fade of the stars, then begins the scene's animations.
	 */
	public void fadeOutStars()
	{
		   AlphaAnimation alphaAnim = new AlphaAnimation(1.0f, 0.0f);
		   alphaAnim.setDuration(5000);
		   findViewById(R.id.ivStars).startAnimation(alphaAnim);
		   // Marked invisible right away so the view stays hidden once the fade ends.
		   findViewById(R.id.ivStars).setVisibility(View.INVISIBLE);	
		   startSceneAnimations();
	}	
	
	/**
	 * step picks which balloons rise. Step 1 gives all ten. Step 2 gives indices 1,3,5,7,9. Step 5
	 * starts at 2 or 3 at random, giving {2,7} or {3,8}. Any other step starts at 0.
	 */
	public void spawnBalloons(int step)
	{
		   TranslateAnimation anim;	
		
		   int startIndex = 0;
		   
		   if(step == 2)
			   startIndex = 1;
		   
		   if(step == 5)
		   {
			   Random rand = new Random();
			   startIndex = rand.nextInt(2) + 2;
		   }
		   		   
		   for(int i=startIndex;i<10;i+=step)
		   {
			   Random rand = new Random();
			   // Horizontal start and end lie in [-0.5,0.5) of the balloon's own width. Vertically
			   // each balloon goes from 1..2 heights below its place to 3..4 heights above it, so
			   // it rises across the view in four seconds.
			   float startX = rand.nextFloat() - 0.5f;
			   float endX = -0.5f + rand.nextFloat();
		       
		       rand = new Random();
		       float yStart = 1.0f+rand.nextFloat();
		       float yEnd = -4.0f+rand.nextFloat();
		       
			   anim = new TranslateAnimation(
			      Animation.RELATIVE_TO_SELF, startX,
			      Animation.RELATIVE_TO_SELF, endX,
				  Animation.RELATIVE_TO_SELF, yStart,
	              Animation.RELATIVE_TO_SELF, yEnd);
				  anim.setDuration(4000);	  	
    	 	      findViewById(balloonIds[i]).setVisibility(View.VISIBLE);
				  findViewById(balloonIds[i]).startAnimation(anim);
				  anim.setAnimationListener(new TenIconsHideListener(this));
		   }		
	}		
	
	/**
	 * Starts the sun, clouds and UFO together. The stars' runnable is posted 295000 ms ahead, that
	 * is 4 minutes 55 seconds.
	 */
	public void startSceneAnimations()
	{
	   sceneStarted = true;
	   findViewById(R.id.ivSun).startAnimation(sunMoveAnim);	 
	   
	   handler.postDelayed(new StarsFadeRunnable(this), 148000+147000);
		
	   findViewById(R.id.llCloudsTop).startAnimation(cloudsMoveAnim);
	   findViewById(R.id.ivCloud4).startAnimation(cloudMoveSleighAnim);
	   findViewById(R.id.ivCloud5).startAnimation(cloudMoveFullAnim);
	   findViewById(R.id.ivUfo).setVisibility(View.VISIBLE);
	   startUfoAnimation();	
	}
	
	/**
	 * Must run before any animation field is used, so onCreate calls it before fadeOutStars. Each
	 * Animation object is shared; questionDisappearAnim, for example, serves both answer paths, so
	 * its listener runs after either one.
	 */
	public void loadAnimations()
	{
		   trophyAppearAnim = AnimationUtils.loadAnimation(this, R.anim.trophy_appear);
		
		   cloudMoveSleighAnim = AnimationUtils.loadAnimation(this, R.anim.move_to_right_sleigh);
		   cloudMoveFullAnim = AnimationUtils.loadAnimation(this, R.anim.move_to_right_full);
		   cloudsMoveAnim = AnimationUtils.loadAnimation(this, R.anim.move_to_right);
		   cloudsMoveAnim.setAnimationListener(new PotHideListener(this));
		   
		   ufoVanishAnim = AnimationUtils.loadAnimation(this, R.anim.ufo_vanish);
		   ufoVanishAnim.setAnimationListener(new MainAnimEndListener(this));		
		   
		   sunMoveAnim = AnimationUtils.loadAnimation(this, R.anim.sun_move);
		   sunriseSunsetAnim = AnimationUtils.loadAnimation(this, R.anim.sunrise_sunset);
		   
		   dropAnim = AnimationUtils.loadAnimation(this, R.anim.drop);
		   dropAnim.setAnimationListener(new BeamEndListener(this));	
		   
		   suckAnim = AnimationUtils.loadAnimation(this, R.anim.suck);
		   suckAnim.setAnimationListener(new RedBeamListener(this));
		   
		   inFromRightAnim = AnimationUtils.loadAnimation(this, R.anim.in_from_right);
		   inFromRightAnim.setAnimationListener(new MainStepListener(this));		
		   
		   outToLeftAnim = AnimationUtils.loadAnimation(this, R.anim.out_to_left);
		   outToLeftAnim.setAnimationListener(new SunHappyListener(this));			
		   
		   alienAppearDisappearAnim = AnimationUtils.loadAnimation(this, R.anim.alien_appear_disappear);
		   
		   optionsAppearAnim = AnimationUtils.loadAnimation(this, R.anim.options_appear);
		   optionsAppearAnim.setAnimationListener(new OptionsAppearListener(this)); 
		   
		   optionsDisappearAnim = AnimationUtils.loadAnimation(this, R.anim.options_disappear);
		   optionsDisappearAnim.setAnimationListener(new OptionsHideListener(this)); 
		   
		   questionAppearAnim = AnimationUtils.loadAnimation(this, R.anim.question_appear);
	       questionDisappearAnim = AnimationUtils.loadAnimation(this, R.anim.question_disappear);
		   questionDisappearAnim.setAnimationListener(new QuestionHideListener(this)); 		
		
	       correctAnswerDisappearAnim = AnimationUtils.loadAnimation(this, R.anim.correct_answer_disappear);	   
		   
		   hoverAnim = AnimationUtils.loadAnimation(this, R.anim.hover); 
	}
	

	
	/**
	 * Frees the effect players, then returns answered, correct, wrong and score under the keys
	 * "Answered", "Correct", "Wrong" and "Score" with RESULT_OK. The looping player is freed in
	 * onDestroy.
	 */
	public void finishWithResult()
	{
		releaseAllPlayers();			
		
		Intent resultIntent = new Intent();
		resultIntent.putExtra("Answered", answeredTotal);
		resultIntent.putExtra("Correct", correctCount);
		resultIntent.putExtra("Wrong", wrongCount);
		resultIntent.putExtra("Score", score);
		setResult(RESULT_OK, resultIntent);
		
		finish();		
	}
	
	/**
	 * Resets the four buttons to visible yellow stars, plays the appear animations, unlocks
	 * answering, then loads the next question into the views.
	 */
	public void showQuestion()
	{
		findViewById(R.id.tvQuestion).setVisibility(View.VISIBLE);
		findViewById(R.id.tvQuestion).startAnimation(questionAppearAnim);
		
		findViewById(R.id.ivDrop).setVisibility(View.VISIBLE);
		
		for(int i=1;i<=4;i++)
		{			
			if(isAnimated())
			   findViewById(optionIds[i-1]).setBackgroundResource(R.drawable.star_yellow);
			
			findViewById(optionIds[i-1]).setVisibility(View.VISIBLE);
		}
		
		findViewById(R.id.llOptions).startAnimation(optionsAppearAnim);
		findViewById(R.id.ivUfo).startAnimation(hoverAnim);			
		
		// The lock is cleared and the buttons enabled before the texts are set. This does no harm,
		// because taps and this method both run on the main thread, so no tap can come in between.
		answerLocked = false;
		setOptionsEnabled(true);
		
		questionCount++;
	
		nextQuestion();
		
		((TextView)findViewById(R.id.tvQuestion)).setText(questionText);
		((Button)findViewById(R.id.btnOption1)).setText(option1Text);
		((Button)findViewById(R.id.btnOption2)).setText(option2Text);
		((Button)findViewById(R.id.btnOption3)).setText(option3Text);
		((Button)findViewById(R.id.btnOption4)).setText(option4Text);
		
		// The correct answer replaces one randomly chosen option
		correctOption = new Random().nextInt(4) + 1;
				
		// nextInt(4) gives 0..3, so correctOption is 1..4. A draw of 1 gives 2, and btnOption2's
		// wrong answer is overwritten with correctAnswerText.
		switch(correctOption)
		{
		    case 1: ((Button)findViewById(R.id.btnOption1)).setText(correctAnswerText); break;
		    case 2: ((Button)findViewById(R.id.btnOption2)).setText(correctAnswerText); break;
		    case 3: ((Button)findViewById(R.id.btnOption3)).setText(correctAnswerText); break;
		    case 4: ((Button)findViewById(R.id.btnOption4)).setText(correctAnswerText); break;
		}
		
	}
	
	
	/**
	 * Checks history slots 1..29, the same range nextQuestion fills.
	 */
	public Boolean isRecentQuestion()
	{
		for(int i=1;i<30;i++)
			if(recentQuestions[i] == currentQuestionIndex)
				return true;
		
		return false;			    	
	}
	
    /**
     * nextInt(30)+1 gives 1..30, and every value has a case, so each call replaces all the
     * question fields.
     */
    public void pickQuestion()
    {
    	questionText = "";
    	
    	Random rand = new Random();
        currentQuestionIndex = rand.nextInt(30)+1;
    	
    	switch(currentQuestionIndex)
    	{
		    // Each call passes the question, then the correct answer, then four wrong answers.
		    case 1:		
	    	setQuestionTexts
	    	("Which country first sent Christmas cards?", 
	    	 "United Kingdom", "USA", "Canada", "India", "China");			    		
    		    		break; 
    		    		
		    case 2:		
	    	setQuestionTexts
	    	("Where does Santa Clause live?", 
	    	 "North Pole", "New York City", "Mexico", "South Pole", "Moon");			    		
    		    		break; 
    		    		
		    case 3:		
	    	setQuestionTexts
	    	("How many days of Christmas are there in the carol?", 
	    	 "12", "3", "6", "9", "2");			    		
    		    		break; 
    		    		
		    case 4:		
	    	setQuestionTexts
	    	("What is the famous ballet that is performed at Christmas?", 
	    	 "The Nutcracker", "Sleeping Beauty", "Swan Lake", "Mickey Mouse", "Cinderella");			    		
    		    		break; 
    		    		
		    case 5:		
	    	setQuestionTexts
	    	("What are you supposed to do under the mistletoe?", 
	    	 "Kiss", "Shake hands", "Dance", "Sleep", "Jump");			    		
    		    		break; 
		    case 6:		
	    	setQuestionTexts
	    		("How many reindeer does Santa have?", 
	    		 "9", "5", "12", "7", "10");			    		
    		    	break;      			
	    			
	    	case 7:		
	    	setQuestionTexts
	    		("Why was the Grinch so mean?", 
	    		 "His heart was small", "He was cold", "He had a bad day", "He was jealous", "No reason");			    		
    		    		break; 

    		case 8:		
		    	setQuestionTexts
		    		("What brought Frosty the Snowman to life?", 
		    		 "A Magic Hat", "Fairy Dust", "Wishes", "Santa Clause", "A Doctor");			    		
	    	    		break; 
	    	    		
    		case 9:	
		    	setQuestionTexts
		    		("Who was the first ghost to appear in A Christmas Carol", 
		    		 "Jacob Marley", "Ghost of Christmas Past", "Casper the Friendly Ghost", "Ghost from Mars", "Blackbeard Ghost");			    		
	    	    		break; 
	    	    		
	    	case 10:		
		    	setQuestionTexts
		    	   ("What are the 2 most popular Christmas colors?", 
		    		 "Red and Green", "Blue and Pink", "Yellow and Green", "Orange and voilet","Black and White");			    		
	    	    		break; 
	    	    		
	    	case 11:		
		    	setQuestionTexts
		    	   ("The Twelve Days of Christmas', how many maids were milking?", 
		    		 "8 maids", "2 maids", "4 maids", "6 maids", "10 maids");			    		
	    	    		break; 
	    	    		
	    	case 12:		
		    	setQuestionTexts
		    	   ("What fruit is used to make a traditional Christingle?", 
		    		 "Orange", "Apple", "Pear", "Kiwi", "Banana");			    		
	    	    		break; 
	    	    		
	    	case 13:		
		    	setQuestionTexts
		    	   ("What is the traditional dessert in England on December 25?", 
		    		 "Christmas Pudding", "Pecan Pie", "Apple pie", "Toffee pudding", "Rice pudding");			    		
	 	    		break; 
	 	    		
	    	case 14:		
		    	setQuestionTexts
		    	   ("What is the traditional name of the snowman associated with Christmas?", 
		    		 "Frosty", "Snowy", "Blizzardy", "Naughty", "Christmassy");			    		
	 	    		break; 
	 	    		
	    	case 15:		
		    	setQuestionTexts
		    	   ("When does Santa deliver presents?", 
		    		 "Christmas Eve", "Boxing Day", "Thanksgiving Day", "New Year's Eve", "New Year's Day");			    		
	 	    		break; 
	 	    		
	    	case 16:		
		    	setQuestionTexts
		    	   ("What is Santa Claus famous for saying?", 
		    		 "Ho Ho Ho, Merry Christmas!", "Wascally Wabbit", "Hallowe'en treats please!", "Happy New Year!","Bah, Humbug");			    		
	 	    		break; 
	 	    		
	    	case 17:		
		    	setQuestionTexts
		    	   ("What colour was Rudolph the Reindeer\u2019s nose?", 
		    		 "Red", "Blue", "Green", "Orange", "Black");			    		
	 	    		break;  	    		
 	    		
	    	case 18:		
		    	setQuestionTexts
		    	   ("What form of transport does Santa use?", 
		    		 "Sleigh", "Snowboard", "Jet plane", "Santa's Plane", "Jet ski");			    		
	 	    		break;  	    		
	 	    		
	    	case 19:		
		    	setQuestionTexts
		    	   ("Who helps Santa make toys?", 
		    		 "Elves", "Harry Potter", "Toys R us", "Reindeer", "Wizard");			    		
	 	    		break; 
	 	    		
	    	case 20:		
		    	setQuestionTexts
		    	   ("In the Christmas song 'Jingle Bells' what was fun to ride in?", 
		    		 "A Sleigh", "A Plane", "A Limo", "A Horse", "A Train");			    		
	 	    		break; 
	 	    			    		
	    	case 21:		
		    	setQuestionTexts
		    	   ("Where does Santa land his sleigh?", 
		    		 "On the roof", "On the Freeway", "On the White House", "On the runway", "In the garden");			    		
	 	    		break; 
	 	    		
	    	case 22:		
		    	setQuestionTexts
		    	   ("What colour is Santa Claus's belt?", 
		    		 "Black", "Red", "Blue", "Yellow", "Orange");			    		
	 	    		break; 	    	
	 	    		
	    	case 23:		
		    	setQuestionTexts
		    	   ("What is traditionally hidden in a Christmas pudding?", 
		    		 "A coin", "A watch", "A pair of dice", "A pair of socks", "A ring");			    		
	 	    		break; 
	 	    		
	    	case 24:		
		    	setQuestionTexts
		    	   ("According to the song, how many days of Christmas are there?", 
		    		 "12", "10", "13", "11", "2");			    		
	 	    		break; 
	 	    		
	    	case 25:		
		    	setQuestionTexts
		    	   ("What is the last day of Christmas called?", 
		    		 "Twelfth Night", "New year Day", "Christmas Eve", "Boxing Day", "Ninth Day");			    		
	 	    		break; 
	 	    		
	    	case 26:		
		    	setQuestionTexts
		    	   ("Which of these plants is traditionally connected with Christmas?", 
		    		 "Poinsettia", "Daisy", "Daffodil", "Dandelion", "Sage");			    		
	 	    		break; 
	 	    		
	    	case 27:		
		    	setQuestionTexts
		    	   ("What treat does Santa like to eat on Christmas Eve?", 
		    		 "Cookies and milk", "Pizza", "Fish and Chips", "Hamburger", "Curry");			    		
	 	    		break; 
	 	    		
	    	case 28:		
		    	setQuestionTexts
		    	   ("What do people traditionally put on the top of a Christmas tree?", 
		    		 "A star", "A Tinsel", "A Bell", "A stocking", "A Light");			    		
	 	    		break; 
	 	    		
	    	case 29:		
		    	setQuestionTexts
		    	   ("When are Christmas trees traditionally taken down?", 
		    		 "6 January", "Boxing Day", "1 January", "26 December", "12 January");			    		
	 	    		break; 
	 	    		
	    	case 30:		
		    	setQuestionTexts
		    	   ("Christmas is celebrated because of what event?", 
		    		 "Jesus' birth", "Santa died", "Santa's birth", "Jesus died", "No reason");			    		
	 	    		break; 			    	
    	}
    }    
    
    // Picks questions until one is found that is not in the recent history, then records it
    public void nextQuestion()
    {
    	// Picks again while the draw is in the history. The history holds 29 entries and there are
    	// 30 questions, so at least one question is always free and the loop ends. With 29
    	// blocked, it takes 30 draws on average.
    	do
    	{
           
    	questionText = "";
    	option1Text = "";
    	option2Text = "";
    	option3Text = "";
    	option4Text = "";
    	correctAnswerText = "";
    	
    	pickQuestion();
    	
    	}
    	while(isRecentQuestion());
    	
        // Shifts the history one slot older and drops slot 29's value. For example, [1]=7,[2]=12
        // becomes [1]=3,[2]=7,[3]=12 after question 3 is picked.
        for(int i=29;i>=2;i--)
    		recentQuestions[i] = recentQuestions[i-1];
    	
    	recentQuestions[1] = currentQuestionIndex;
    }	
	
	/**
	 * Adds 20 and bumps the counts, then starts the happy sun, drop, disappear and alien
	 * animations.
	 */
	public void handleCorrectAnswer()
	{
		score += 20;
		correctCount++;
		answeredTotal++;
		
		if(isAnimated())
		  ((ImageView)findViewById(R.id.ivSun)).setImageResource(R.drawable.sun_happy);
		
		// dropAnim carries the listener attached in loadAnimations, so whatever follows a correct
		// answer hangs off this animation.
		findViewById(R.id.ivDrop).startAnimation(dropAnim);
		
		findViewById(R.id.llOptions).startAnimation(correctAnswerDisappearAnim);				
		findViewById(R.id.tvQuestion).startAnimation(questionDisappearAnim);		
		
		if(isAnimated())
		  ((ImageView)findViewById(R.id.ivAlien)).setImageResource(happyAlienIds[pickAlienIndex()]);
		findViewById(R.id.ivAlien).startAnimation(alienAppearDisappearAnim);	
	}	
	
	/**
	 * Subtracts 10 with a floor at 0, so a wrong answer at 0 leaves 0. It bumps the counts, shows
	 * the correct answer in place of the question and refreshes the score at once.
	 */
	public void handleWrongAnswer()
	{
		score -= 10;
		if(score < 0) score = 0;
		
		wrongCount++;
		answeredTotal++;
		
		((TextView)findViewById(R.id.tvQuestion)).setText(" "+wrongMessage+" ");		 
		
		updateScoreDisplay();
		
		if(isAnimated())
	       ((ImageView)findViewById(R.id.ivSun)).setImageResource(R.drawable.sun_sad);
		
		findViewById(R.id.ivDrop).startAnimation(suckAnim);	
		
		findViewById(R.id.llOptions).startAnimation(optionsDisappearAnim);		
		findViewById(R.id.tvQuestion).startAnimation(questionDisappearAnim);
		
		// Sad aliens are drawn from three with no guard against repeats, unlike happy ones.
		Random rand = new Random();			
		
		if(isAnimated())
		  ((ImageView)findViewById(R.id.ivAlien)).setImageResource(sadAlienIds[rand.nextInt(3)]);	
		findViewById(R.id.ivAlien).startAnimation(alienAppearDisappearAnim);		
	}
	
	/**
	 * Draws 0..4 until the result differs from lastAlienIndex. Since lastAlienIndex starts at 0,
	 * the first happy alien is never index 0.
	 */
	public int pickAlienIndex()
	{
		int result = 0;
		
		do
		{
		 Random rand = new Random();
		 result = rand.nextInt(5);
		} while(lastAlienIndex == result);
		
		lastAlienIndex = result;
		
		return result;		
	}	
	
	/**
	 * Refreshes the score text and score bar, then uses the old and new scores to choose the
	 * balloon, sky and trophy effects.
	 */
	public void updateScoreDisplay()
	{
		 ((TextView)findViewById(R.id.tvScore)).setText(" "+score+" ");
		 // Both parts get zero height, so the weights split the space. At score 120 the split is
		 // 480 to 120, and the bottom part takes one fifth.
		 findViewById(R.id.llScoreTop).setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT, 0, 600-score));
		 
		 findViewById(R.id.llScoreBottom).setLayoutParams(new LinearLayout.LayoutParams(
                 LinearLayout.LayoutParams.MATCH_PARENT, 0, score));		 		
		 
		 // The glitter is cleared on every call so it shows only while the score is at or above
		 // 200.
		 findViewById(R.id.ivPotBottomGlitter1).setVisibility(View.INVISIBLE);
		 findViewById(R.id.ivPotBottomGlitter1).clearAnimation();
		 findViewById(R.id.ivPotBottomGlitter2).setVisibility(View.INVISIBLE);		 
		 findViewById(R.id.ivPotBottomGlitter2).clearAnimation();
		 
		 if(score >= maxScaleScore)
		 {
			 // The glitter pulses up to 0.5 alpha from 200 to 399 and to full alpha from 400 on.
			 // Reverse and infinite repeat are applied only on API 11 and up.
			 float alpha = (score >= 2*maxScaleScore) ? 1.0f : 0.5f;
		     AlphaAnimation potAnim = new AlphaAnimation(0.0f, alpha);
		     potAnim.setDuration(500);
		     if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB)
		     {
		       potAnim.setRepeatMode(Animation.REVERSE);
		       potAnim.setRepeatCount(Animation.INFINITE);
		     }
		     potAnim.setFillAfter(true);
		     findViewById(R.id.ivPotBottomGlitter1).setVisibility(View.VISIBLE);
		     findViewById(R.id.ivPotBottomGlitter1).startAnimation(potAnim);
		     // The second glitter is started 500 ms later, half a pulse behind the first.
		     if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) handler.postDelayed(new PotGlitterStartRunnable(this), 500);
		 }
		 
			// Only the first matching branch runs. Answers move the score 10 or 20 at a time, so
			// one change crosses at most one of 100, 200, 300 or 400. For example, 90 to 110
			// crosses 100 and spawns two balloons with step 5, and 180 to 200 spawns five.
			if(lastScore < maxScaleScore/2 && score >= maxScaleScore/2)			
			    spawnBalloons(5);
			else if(lastScore < maxScaleScore && score >= maxScaleScore)			
				spawnBalloons(2);			
			else if(lastScore < (maxScaleScore + maxScaleScore/2) && score >= (maxScaleScore + maxScaleScore/2))			
				spawnBalloons(1);							
			else if(lastScore < 2*maxScaleScore && score >= 2*maxScaleScore)		
			{
				// On first reaching 400, every balloon becomes a lantern with a random size before
				// all ten rise.
				for(int i=0;i<10;i++){
					if(isAnimated())
					   ((ImageView)findViewById(balloonIds[i])).setImageResource(R.drawable.lantern);
				   randomizeBalloonScale(i);}
			    spawnBalloons(1);
			}
			else if(lastScore < score && score >= maxScaleScore)	
			    spawnBalloons(1);
	
		    // Sky effects follow the score band: up to 200, up to 300, up to 400, and above. The
		    // branch also looks at lastScore, so coming back down into a lower band plays the
		    // effect that leads into that band. For example, 210 to 200 gives animateRainbowScale,
		    // not animateRainbowAlpha.
		    if(score <= maxScaleScore)
		    {
		       if(lastScore <= maxScaleScore) 
		           animateRainbowAlpha();
		       else 
		           animateRainbowScale();
		    }
		    else if(score <= maxScaleScore + maxScaleScore/2)
		    { 
		    	if(lastScore <= maxScaleScore + maxScaleScore/2) 
		           animateRainbowScale();
		        else
		           animateNebula(); 
		    }
		    else if(score <= 2*maxScaleScore)
		    { 
		    	if(lastScore <= 2*maxScaleScore)
		           animateNebula();
		        else 
		           animateCloudsAndRainbow(); 
		    }
		    else
		        animateCloudsAndRainbow();  
		    
			// A trophy is shown when the score rises across 200 (expert), 300 (master) or 400
			// (genius).
			if(score > lastScore)
			   if(score >= maxScaleScore && lastScore < maxScaleScore)                     
				  showTrophy(R.drawable.trophy_expert);   
			   else if(score >= (maxScaleScore + maxScaleScore/2) && lastScore < (maxScaleScore + maxScaleScore/2))           
				   showTrophy(R.drawable.trophy_master);
		       else if(score >= 2*maxScaleScore && lastScore < 2*maxScaleScore)
		    	   showTrophy(R.drawable.trophy_genius);		
			
			// On a drop, falling below 200 from 100 or above hides the trophy frame. Falling below
			// 300 or 400 steps the image down one level.
			if(isAnimated())
			if(score < lastScore)
				if(score < maxScaleScore && lastScore >= maxScaleScore/2)
				     findViewById(R.id.flTrophy).setVisibility(View.INVISIBLE);
				  else if(score < (maxScaleScore + maxScaleScore/2) && lastScore >= (maxScaleScore + maxScaleScore/2))
					  ((ImageView)findViewById(R.id.ivTrophy)).setImageResource(R.drawable.trophy_expert);
				  else if(score < 2*maxScaleScore && lastScore >= 2*maxScaleScore)
					  ((ImageView)findViewById(R.id.ivTrophy)).setImageResource(R.drawable.trophy_master);
			 
			// Written last so every comparison above sees the previous value.
			lastScore = score;		 
	}	
	
    @Override
    protected void onCreate(Bundle savedInstanceState) 
    {
        super.onCreate(savedInstanceState);
        // The layout must be set before initialize, since initialize looks up its views.
        setContentView(R.layout.activity_main);
    	initialize();
    	loadAnimations();
    	fadeOutStars();
    }
    
    @Override
	public void onPause()
	{
    	super.onPause();
    	// Pauses the music only when it was allowed and created. onResume calls start again to
    	// resume it.
    	if(loopPlayer!=null && soundLevel > 1)
    	   loopPlayer.pause();
	}
    
    @Override
	public void onResume()
	{
    	// playSound accepts a null player, so this runs even if the loop was never created.
    	if(soundLevel > 1)
    	  playSound(loopPlayer);
    	
    	super.onResume();
	}
	
    @Override
    protected void onStop()
    {
    	super.onStop();
    	
        // Slot i holds pictureIds[i] for i below 5, otherwise balloonIds[i-5]. For example, slot 7
        // holds balloon index 2.
        for(int i=0;i<15;i++)
           stoppedImages[i] = ((ImageView)findViewById(i<5 ? pictureIds[i] : balloonIds[i-5])).getDrawable();
        for(int i=0;i<4;i++)
           stoppedBackgrounds[i] = findViewById(optionIds[i]).getBackground();
        
        ((ImageView)findViewById(R.id.ivBackgroundPicture)).setImageDrawable(null);
        ((ImageView)findViewById(R.id.ivTrophy)).setImageDrawable(null);
        ((ImageView)findViewById(R.id.ivUfo)).setImageDrawable(null);
        ((ImageView)findViewById(R.id.ivSun)).setImageDrawable(null);
        ((ImageView)findViewById(R.id.ivAlien)).setImageDrawable(null);
        
        for(int i=0;i<10;i++)
           ((ImageView)findViewById(balloonIds[i])).setImageDrawable(null);
        
    	// Resource id 0 removes each option button's background.
    	for(int i=1;i<=4;i++)
    		findViewById(optionIds[i-1]).setBackgroundResource(0);
    }
    
    @Override
    protected void onRestart()
    {
    	super.onRestart();
    	
        // Uses the same slot mapping as onStop, so each view gets back the drawable it had.
        for(int i=0;i<15;i++)
           ((ImageView)findViewById(i<5 ? pictureIds[i] : balloonIds[i-5])).setImageDrawable(stoppedImages[i]);
        for(int i=0;i<4;i++)
           findViewById(optionIds[i]).setBackgroundDrawable(stoppedBackgrounds[i]);
    }
    
    @Override
    protected void onDestroy()
    {
    	super.onDestroy();
    	
    	// The looping music is released whichever way the round ends, and the stars' fade and
    	// any other step still waiting are dropped.
    	releasePlayer(loopPlayer);
    	handler.removeCallbacksAndMessages(null);
    }
    
    /**
     * Fades the rainbow from lastScore/200 to score/200. For example, 100 to 120 fades from 0.5 to
     * 0.6. It is called only when both scores are at or below 200, so the values stay within 0..1.
     */
    public void animateRainbowAlpha()
    {
    	AlphaAnimation anim = new AlphaAnimation(lastScore / (float)maxScaleScore, 
    			                                   score / (float)maxScaleScore);	
		anim.setDuration(1000);
	    anim.setFillAfter(true);
	    findViewById(R.id.ivRainbow).startAnimation(anim);     	
    }    
    
    /**
     * Grows the rainbow about its centre from max(lastScore,200)/200 to score/200. So 200 to 220
     * scales from 1.0 to 1.1, and a start below 200 is treated as 1.0.
     */
    public void animateRainbowScale()
    {
    	int flooredLastScore = (lastScore >= maxScaleScore) ? lastScore : maxScaleScore;
    	
		ScaleAnimation anim = new ScaleAnimation(flooredLastScore / (float)maxScaleScore, 
				                               score / (float)maxScaleScore,
				                               flooredLastScore / (float)maxScaleScore, 
				                              score / (float)maxScaleScore,
					  Animation.RELATIVE_TO_SELF, 0.5f, 
					  Animation.RELATIVE_TO_SELF, 0.5f);
		anim.setDuration(1000);
	    anim.setFillAfter(true);
	    findViewById(R.id.ivRainbow).startAnimation(anim);		 
    }   

    public void animateNebula()
    {
    	// The fade starts from lastScore or 300, whichever is larger. Alpha is (score-300)/50, so
    	// 320 gives 0.4 and 350 gives 1.0.
    	int flooredLastScore = (lastScore >= (maxScaleScore + maxScaleScore/2)) ? lastScore : (maxScaleScore + maxScaleScore/2);
    	int limit = maxScaleScore + maxScaleScore/2;
    	
    	AlphaAnimation anim = new AlphaAnimation((flooredLastScore-(limit)) / 50.0f, 
    			                                   (score-(limit)) / 50.0f);	
		anim.setDuration(1000);
	    anim.setFillAfter(true);
	    findViewById(R.id.ivNebula).startAnimation(anim);     	
	    
		// The rainbow keeps growing without a floor, lastScore/200 to score/200. For example, 300
		// to 320 gives 1.5 to 1.6.
		ScaleAnimation anim2 = new ScaleAnimation(lastScore / (float)maxScaleScore, 
                                                  score / (float)maxScaleScore,
                                                  lastScore / (float)maxScaleScore, 
                                                  score / (float)maxScaleScore,
                      Animation.RELATIVE_TO_SELF, 0.5f, 
                      Animation.RELATIVE_TO_SELF, 0.5f);
		anim2.setDuration(1000);
		anim2.setFillAfter(true);
	    findViewById(R.id.ivRainbow).startAnimation(anim2);		   	
    }    
    
    public void animateCloudsAndRainbow()
    {
    	// The nebula now scales from max(lastScore,400)/400 to score/400. For example, 400 to 420
    	// gives 1.0 to 1.05.
    	int flooredLastScore = (lastScore >= (2*maxScaleScore)) ? lastScore : (2*maxScaleScore);
    	int limit = 500;
    	
		ScaleAnimation anim0 = new ScaleAnimation(flooredLastScore / 400.0f, 
                score / 400.0f,
                flooredLastScore / 400.0f, 
                score / 400.0f,
Animation.RELATIVE_TO_SELF, 0.5f, 
Animation.RELATIVE_TO_SELF, 0.5f);
anim0.setDuration(1000);
anim0.setFillAfter(true);
findViewById(R.id.ivNebula).startAnimation(anim0);	    	
		
		ScaleAnimation anim1 = new ScaleAnimation(lastScore / (float)maxScaleScore, 
                score / (float)maxScaleScore,
                lastScore / (float)maxScaleScore, 
                score / (float)maxScaleScore,
Animation.RELATIVE_TO_SELF, 0.5f, 
Animation.RELATIVE_TO_SELF, 0.5f);
anim1.setDuration(1000);
anim1.setFillAfter(true);
findViewById(R.id.ivRainbow).startAnimation(anim1);		    	
		
	    // Scores above 500 count as 500, so the cloud and rainbow fade ends at alpha 0. For
	    // example, 460 to 480 fades from 0.8 to 0.4.
	    int cappedScore = score;
	    if(score > limit) cappedScore = limit;
	    int cappedLastScore = lastScore;
	    if(lastScore > limit) cappedLastScore = limit;
	    		
    	// One animation object is started on both frames, so clouds and rainbow fade in step.
    	AlphaAnimation anim = new AlphaAnimation((limit-cappedLastScore) / 50.0f, 
    			                                   (limit-cappedScore) / 50.0f);	
		anim.setDuration(1000);
	    anim.setFillAfter(true);
	    findViewById(R.id.flClouds).startAnimation(anim);     	
	    findViewById(R.id.flRainbow).startAnimation(anim);    	
    } 
    
    /**
     * inFromRightAnim carries the listener set in loadAnimations, which runs when the UFO's entry
     * finishes.
     */
    public void startUfoAnimation()
    {
    	findViewById(R.id.ivUfo).startAnimation(inFromRightAnim);
    }
    
    /**
     * Hides the drop first, then sends the UFO off with outToLeftAnim and its listener.
     */
    public void dropUfoAway()
    {
    	findViewById(R.id.ivDrop).setVisibility(View.INVISIBLE);
    	findViewById(R.id.ivUfo).startAnimation(outToLeftAnim);    	
    }    
    
    /**
     * The effect players exist only when soundLevel is above 0, so nothing is released otherwise.
     * loopPlayer is left to onDestroy.
     */
    public void releaseAllPlayers()
    {
       if(soundLevel > 0)
       {
       releasePlayer(beamDropPlayer);
       releasePlayer(beamSuckPlayer);
       releasePlayer(buttonClickPlayer);
       releasePlayer(ufoVanishPlayer);
       releasePlayer(trophyPlayer);
       releasePlayer(correctSounds[0]);
       releasePlayer(correctSounds[1]);
       releasePlayer(correctSounds[2]);
       releasePlayer(correctSounds[3]);
       releasePlayer(correctSounds[4]);
       releasePlayer(correctSounds[5]);
       releasePlayer(correctSounds[6]);
       releasePlayer(wrongSounds[0]);
       releasePlayer(wrongSounds[1]);
       releasePlayer(wrongSounds[2]);
       }	
    }

}
