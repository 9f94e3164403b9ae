/*
 * Robolectric tests of MenuActivity, using the helpers of QuizTestBase to play the intro, skip it,
 * answer dialogs and feed round results back. They cover the intro's course into the main menu,
 * adding round scores, resetting, the one-time level-cleared share, the choice of rate link, and
 * closing with the back key.
 */
package christmas.quiz;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MenuTest extends QuizTestBase {

	MenuActivity menu;

	String text(int id) {
		return ((TextView) menu.findViewById(id)).getText().toString();
	}

	int visibility(int id) {
		return menu.findViewById(id).getVisibility();
	}

	/**
	 * The click posts the round's start, so 100 ms is played before the result is sent back to the
	 * intent that was started.
	 */
	void roundResult(int answered, int correct, int wrong, int score) {
		menu.findViewById(R.id.ivLogo).performClick();
		play(100);
		shadowOf(menu).receiveResult(shadowOf(menu).getNextStartedActivity(), Activity.RESULT_OK,
				new Intent().putExtra("Answered", answered).putExtra("Correct", correct).putExtra("Wrong", wrong).putExtra("Score", score));
		play(100);
	}

	@Test
	public void introTurnsTheSphereIntoTheGlobeCountsUpThreeTimesAndOpensTheMainMenu() throws Exception {
		menu = startMenu();
		assertEquals(View.VISIBLE, visibility(R.id.ivUfo));
		assertEquals(R.drawable.globe, shadowOf(((ImageView) menu.findViewById(R.id.ivRedSphere)).getDrawable()).getCreatedFromResId());
		assertTrue(menu.findViewById(R.id.ivLogo).isEnabled());
		// At step 10 the counter shows 200; after three cycles the intro goes on to the main menu,
		// shows a total of 0 and opens the name dialog.
		playUntil(() -> menu.introStep == 10);
		assertEquals(" 200 ", text(R.id.tvTotalScore));
		assertEquals(" ...Merry Christmas to All and Good Luck! ", text(R.id.tvInfo2));
		playUntil(() -> menu.introSkipped);
		assertEquals(3, menu.introCycles);
		assertEquals(" 0 ", text(R.id.tvTotalScore));
		assertEquals(View.INVISIBLE, visibility(R.id.tvInfo2));
		assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
	}

	@Test
	public void aTapSkipsTheIntroOnceTheLogoIsThere() throws Exception {
		menu = startMenu();
		// With initialised false the tap is ignored. Once the intro is skipped the timer is
		// cancelled, so introStep no longer moves.
		menu.initialised = false;
		menu.findViewById(R.id.flMenu).performClick();
		assertFalse(menu.introSkipped);
		menu.initialised = true;
		menu.findViewById(R.id.flMenu).performClick();
		assertTrue(menu.introSkipped);
		int step = menu.introStep;
		play(1000);
		assertEquals(step, menu.introStep);
	}

	@Test
	public void mainMenuWelcomesThePlayerMakesThePotAndTrophyGlitterAndShowsTheHighScores() throws Exception {
		menu = startMainMenu("Rudolph");
		assertEquals(" Welcome Rudolph! Tap PLAY to start. ", text(R.id.tvInfo));
		assertEquals("Rudolph", menu.scoreObject.getString("name"));
		play(1500);
		assertEquals(View.VISIBLE, visibility(R.id.ivPotBottomGlitter2));
		assertEquals(View.VISIBLE, visibility(R.id.ivBigTrophyGlitter2));
		playUntil(() -> visibility(R.id.llHighScores) == View.VISIBLE);
	}

	@Test
	public void playStartsARoundAndItsScoreIsAddedToTheTotal() throws Exception {
		menu = startMainMenu("Rudolph");
		menu.fbShare = 0;
		menu.findViewById(R.id.ivLogo).performClick();
		play(100);
		Intent round = shadowOf(menu).getNextStartedActivityForResult().intent;
		assertEquals(MainActivity.class.getName(), round.getComponent().getClassName());
		assertEquals(menu.soundMode, round.getIntExtra("Sound", -1));
		assertEquals(menu.unlockLevel, round.getIntExtra("Level", -1));
		MainActivity game = startRound(round).get();
		game.findViewById(game.optionIds[game.correctOption - 1]).performClick();
		play(300000);
		shadowOf(menu).receiveResult(round, shadowOf(game).getResultCode(), shadowOf(game).getResultIntent());
		assertEquals(20, menu.totalScore);
		assertEquals(" 20 ", text(R.id.tvTotalScore));
		assertEquals(" 1 answered: 1 right, 0 wrong. ", text(R.id.tvInfo));
		// A cancelled round with no data must leave the total at 20.
		shadowOf(menu).receiveResult(round, Activity.RESULT_CANCELED, null);
		assertEquals(20, menu.totalScore);
	}

	@Test
	public void resetZeroesTheScoreAndAsksForANewName() throws Exception {
		menu = startMainMenu("Rudolph");
		menu.fbShare = 0;
		roundResult(1, 1, 0, 20);
		menu.findViewById(R.id.btnReset).performClick();
		clickLatestDialog(DialogInterface.BUTTON_POSITIVE, null);
		assertEquals(0, menu.totalScore);
		assertEquals(" 0 ", text(R.id.tvTotalScore));
		clickLatestDialog(DialogInterface.BUTTON_POSITIVE, "Dasher");
		assertEquals(" Welcome Dasher! Tap PLAY to start. ", text(R.id.tvInfo));
	}

	@Test
	public void passingTheLastHighScoreClearsTheLevelOnceAndSharesIt() throws Exception {
		menu = startMainMenu("Rudolph");
		menu.fbShare = 1;
		// The first round takes the total from 0 past the mark of 10, so the share offer appears.
		// The second round starts at 20, above the mark, so no dialog is shown.
		menu.lastLevelMark = 10;
		roundResult(1, 1, 0, 20);
		clickLatestDialog(DialogInterface.BUTTON_POSITIVE, null);
		String congrats = "Rudolph cleared Level in Christmas Quiz(christmas.quiz) Congrats!";
		Intent share = shadowOf(menu).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(congrats, share.getStringExtra(Intent.EXTRA_TEXT));
		assertEquals(" 1 answered: 1 right, 0 wrong. ", text(R.id.tvInfo));
		assertEquals(View.VISIBLE, visibility(R.id.flAdvert));

		// Clears the record of earlier dialogs, so that a null result really means no new dialog.
		ShadowAlertDialog.reset();
		roundResult(1, 1, 0, 20);
		assertNull(ShadowAlertDialog.getLatestAlertDialog());
	}

	@Test
	public void rateThisAppOpensTheFirstLinkOrTheSecondWhenNothingHandlesTheFirst() throws Exception {
		menu = startMainMenu("Rudolph");
		menu.showInitMessage = 1;
		menu.initMessageLink1 = "market://details?id=christmas.quiz";
		menu.initMessageLink2 = "http://localhost/christmas.quiz";
		menu.showMainMenu();
		play(6000);
		assertEquals(View.VISIBLE, visibility(R.id.flRateThisApp));
		menu.findViewById(R.id.flRateThisApp).performClick();
		clickLatestDialog(DialogInterface.BUTTON_POSITIVE, null);
		assertEquals(Uri.parse(menu.initMessageLink1), shadowOf(menu).getNextStartedActivity().getData());

		// From here, intents that nothing resolves fail. Only the second link is given a browser,
		// so the menu has to fall back to it.
		shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
		ResolveInfo browser = new ResolveInfo();
		browser.activityInfo = new ActivityInfo();
		browser.activityInfo.packageName = "browser";
		browser.activityInfo.name = "Browser";
		shadowOf(menu.getPackageManager()).addResolveInfoForIntent(new Intent(Intent.ACTION_VIEW, Uri.parse(menu.initMessageLink2)), browser);
		menu.findViewById(R.id.flRateThisApp).performClick();
		clickLatestDialog(DialogInterface.BUTTON_POSITIVE, null);
		assertEquals(Uri.parse(menu.initMessageLink2), shadowOf(menu).getNextStartedActivity().getData());
	}

	@Test
	public void backFliesTheUfoAwayAndClosesTheMenu() throws Exception {
		menu = startMenu();
		menu.onBackPressed();
		assertTrue(menu.backPressed);
		assertFalse(menu.isFinishing());
		// The ufo is hidden by 1600 ms, just after the 1500 ms delay that finishes the activity.
		play(1600);
		assertEquals(View.INVISIBLE, visibility(R.id.ivUfo));
		assertTrue(menu.isFinishing());
	}
}
