package christmas.quiz;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;

import java.time.Duration;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowMediaPlayer;

/**
 * Plays the app as a player does: animations step with the clock, the menu's timer and Parse on
 * real time. Parse stays initialised across tests, as in one run of the app.
 */
abstract class QuizTestBase {

	static final Duration FRAME = Duration.ofMillis(50);

	ActivityController<MenuActivity> menuScreen;

	@Before
	public void pauseAnimations() {
		ShadowChoreographer.setPaused(true);
		ShadowChoreographer.setFrameDelay(FRAME);
		ShadowMediaPlayer.setMediaInfoProvider(source -> new ShadowMediaPlayer.MediaInfo(60000, 0));
	}

	/** Steps the clock a frame at a time, so that each animation runs through its frames. */
	static void play(long millis) {
		for (long played = 0; played < millis; played += FRAME.toMillis()) shadowOf(Looper.getMainLooper()).idleFor(FRAME);
	}

	/** Plays for up to twenty seconds of real time until the condition holds. */
	static void playUntil(BooleanSupplier condition) throws InterruptedException {
		long deadline = System.currentTimeMillis() + 20000;
		while (!condition.getAsBoolean() && System.currentTimeMillis() < deadline) {
			play(FRAME.toMillis());
			Thread.sleep(5);
		}
		assertTrue("timed out", condition.getAsBoolean());
	}

	/** Closes the menu, so that no intro of this test runs on into the next. */
	@After
	public void closeMenu() {
		if (menuScreen != null) menuScreen.destroy();
	}

	/** Starts the menu and plays its arrival once the settings have loaded, or failed to. */
	MenuActivity startMenu() throws InterruptedException {
		menuScreen = Robolectric.buildActivity(MenuActivity.class).setup();
		MenuActivity menu = menuScreen.get();
		menu.unlockLevel = 0;
		playUntil(() -> menu.unlockLevel != 0);
		play(5000);
		return menu;
	}

	/** Skips the intro with a tap and answers the name dialog. */
	MenuActivity startMainMenu(String name) throws InterruptedException {
		MenuActivity menu = startMenu();
		menu.findViewById(R.id.flMenu).performClick();
		clickLatestDialog(DialogInterface.BUTTON_POSITIVE, name);
		return menu;
	}

	static void clickLatestDialog(int button, String text) {
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		if (text != null) ((EditText) shadowOf(dialog).getView()).setText(text);
		dialog.getButton(button).performClick();
		play(100);
	}

	static ActivityController<MainActivity> startRound(Intent intent) {
		ActivityController<MainActivity> round = Robolectric.buildActivity(MainActivity.class, intent).setup();
		play(3000);
		return round;
	}
}
