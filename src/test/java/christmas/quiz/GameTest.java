/*
 * Robolectric tests of a quiz round in MainActivity, started at level 1 with a chosen sound level
 * and stepped frame by frame through the play clock of QuizTestBase. They check scoring and
 * locking of answers, score thresholds for balloons, lanterns and trophies, restoring pictures
 * after the screen returns, the result handed back after about five minutes, and which players
 * each sound level creates.
 */
package christmas.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GameTest extends QuizTestBase {

	ActivityController<MainActivity> round;
	MainActivity game;

	/**
	 * startRound has already played 3 s, so the ufo and the first question are in place when the
	 * test resumes.
	 */
	void start(int soundLevel) {
		round = startRound(new Intent(RuntimeEnvironment.getApplication(), MainActivity.class).putExtra("Level", 1).putExtra("Sound", soundLevel));
		game = round.get();
	}

	View view(int id) {
		return game.findViewById(id);
	}

	String text(int id) {
		return ((TextView) view(id)).getText().toString();
	}

	/**
	 * Gives the drawable resource that an option's background was made from, which tells the green
	 * and red stars apart.
	 */
	int optionImage(int option) {
		return shadowOf(view(game.optionIds[option - 1]).getBackground()).getCreatedFromResId();
	}

	int image(int id) {
		return shadowOf(((ImageView) view(id)).getDrawable()).getCreatedFromResId();
	}

	int visibleBalloons() {
		int visible = 0;
		for (int id : game.balloonIds) if (view(id).getVisibility() == View.VISIBLE) visible++;
		return visible;
	}

	void answer(boolean right) {
		// A wrong click uses index correctOption % 4, which is always another option. For example,
		// correct option 4 gives index 0, which is option 1, and correct option 2 gives index 2,
		// which is option 3.
		view(game.optionIds[right ? game.correctOption - 1 : game.correctOption % 4]).performClick();
	}

	@Test
	public void roundStartsWithTheUfoAndAQuestionWhoseAnswerIsAmongFourOptions() {
		start(0);
		assertTrue(game.sceneStarted);
		assertEquals(View.VISIBLE, view(R.id.ivUfo).getVisibility());
		assertEquals(1, game.questionCount);
		assertEquals(game.questionText, text(R.id.tvQuestion));
		assertEquals(View.VISIBLE, view(R.id.llOptions).getVisibility());
		assertEquals(game.correctAnswerText, text(game.optionIds[game.correctOption - 1]));
		assertTrue(view(R.id.btnOption1).isEnabled());
	}

	@Test
	public void rightAnswerScoresAndLocksThenAWrongOneCostsTenAndShowsTheAnswer() {
		start(0);
		// The wrong click straight after a right one changes nothing, because the options lock
		// after the first answer: the score stays 20 and only one answer is counted.
		int right = game.correctOption;
		answer(true);
		answer(false);
		assertEquals(20, game.score);
		assertEquals(1, game.answeredTotal);
		assertEquals(R.drawable.star_green, optionImage(right));
		play(6000);
		assertEquals(" 20 ", text(R.id.tvScore));
		assertEquals(2, game.questionCount);
		assertEquals(View.VISIBLE, view(R.id.llOptions).getVisibility());

		String answer = game.correctAnswerText;
		// Matches the option that answer(false) clicks, written as a 1-based number.
		int wrong = game.correctOption % 4 + 1;
		answer(false);
		assertEquals(10, game.score);
		assertEquals(R.drawable.star_red, optionImage(wrong));
		assertEquals(" Oops! The answer is " + answer + " ", text(R.id.tvQuestion));
		assertEquals(" 10 ", text(R.id.tvScore));
		play(6000);
		assertEquals(3, game.questionCount);
		assertEquals(View.VISIBLE, view(R.id.llOptions).getVisibility());
		assertEquals(game.questionText, text(R.id.tvQuestion));
	}

	@Test
	public void wrongAnswerNeverTakesTheScoreBelowZero() {
		start(0);
		answer(false);
		assertEquals(0, game.score);
		assertEquals(1, game.wrongCount);
	}

	@Test
	public void scoreThresholdsReleaseBalloonsAndLanternsAndMoveTheTrophy() {
		start(0);
		// Going from 80 to 100 crosses the 100 mark and releases two balloons, which fly off
		// within 5 s. The trophy stays hidden below 200.
		game.lastScore = 80;
		game.score = 100;
		game.updateScoreDisplay();
		assertEquals(2, visibleBalloons());
		assertEquals(View.INVISIBLE, view(R.id.flTrophy).getVisibility());
		play(5000);
		assertEquals(0, visibleBalloons());

		game.score = 200;
		game.updateScoreDisplay();
		assertEquals(5, visibleBalloons());
		assertEquals(R.drawable.trophy_expert, image(R.id.ivTrophy));
		assertEquals(View.VISIBLE, view(R.id.flTrophy).getVisibility());
		assertEquals(View.VISIBLE, view(R.id.ivPotBottomGlitter1).getVisibility());
		play(600);
		assertEquals(View.VISIBLE, view(R.id.ivPotBottomGlitter2).getVisibility());

		game.lastScore = 380;
		game.score = 400;
		game.updateScoreDisplay();
		assertEquals(10, visibleBalloons());
		assertEquals(R.drawable.lantern, image(R.id.ivBalloon1));
		assertEquals(R.drawable.trophy_genius, image(R.id.ivTrophy));

		// 390 shows the master trophy, while crossing 400 showed the genius one. Falling from 200
		// to 190 hides the trophy and the pot glitter again.
		game.score = 390;
		game.updateScoreDisplay();
		assertEquals(R.drawable.trophy_master, image(R.id.ivTrophy));
		game.lastScore = 200;
		game.score = 190;
		game.updateScoreDisplay();
		assertEquals(View.INVISIBLE, view(R.id.flTrophy).getVisibility());
		assertEquals(View.INVISIBLE, view(R.id.ivPotBottomGlitter1).getVisibility());
	}

	@Test
	public void returningToTheRoundShowsItsPicturesAgain() {
		start(0);
		answer(true);
		// Takes the round through stop and restart, after which the sun, the alien, the option
		// stars and the pictures must all be shown again.
		round.pause().stop().restart().start().resume();
		assertEquals(R.drawable.sun_happy, image(R.id.ivSun));
		assertEquals(game.happyAlienIds[game.lastAlienIndex], image(R.id.ivAlien));
		assertEquals(R.drawable.star_green, optionImage(game.correctOption));
		assertNotNull(((ImageView) view(R.id.ivBackgroundPicture)).getDrawable());
		assertNotNull(((ImageView) view(game.balloonIds[9])).getDrawable());
	}

	@Test
	public void roundEndsAfterFiveMinutesWithItsResult() {
		start(0);
		answer(true);
		// Together with the 3 s in startRound this comes to 295 s, and the stars are already on
		// their 5 s animation. Ten more seconds pass five minutes and close the round with its
		// counts and score.
		play(292000);
		assertEquals(5000, view(R.id.ivStars).getAnimation().getDuration());
		assertFalse(game.isFinishing());
		play(10000);
		assertTrue(game.isFinishing());
		assertEquals(Activity.RESULT_OK, shadowOf(game).getResultCode());
		Intent result = shadowOf(game).getResultIntent();
		assertEquals(1, result.getIntExtra("Answered", -1));
		assertEquals(1, result.getIntExtra("Correct", -1));
		assertEquals(0, result.getIntExtra("Wrong", -1));
		assertEquals(20, result.getIntExtra("Score", -1));
	}

	@Test
	public void soundLevelChoosesEffectsAndMusicThatPausesWithTheScreen() {
		// Sound level 1 creates only the effect player. Level 3 adds looping music that pauses and
		// resumes with the screen.
		start(1);
		assertNotNull(game.beamDropPlayer);
		assertNull(game.loopPlayer);
		start(3);
		assertTrue(game.loopPlayer.isPlaying());
		round.pause();
		assertFalse(game.loopPlayer.isPlaying());
		round.resume();
		assertTrue(game.loopPlayer.isPlaying());
	}
}
