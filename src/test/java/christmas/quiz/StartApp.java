package christmas.quiz;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/**
 * Starts the app with Robolectric as its host: the menu plays its intro into the main menu, the
 * player gives a name, and the screen is written to target/menu.png. Not a test: it asserts nothing.
 * Run it with: server/start.sh mvn test -Dtest=StartApp
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class StartApp extends QuizTestBase {

	@Test
	public void start() throws Exception {
		MenuActivity menu = startMenu();
		playUntil(() -> menu.introSkipped);
		clickLatestDialog(android.content.DialogInterface.BUTTON_POSITIVE, "Player");
		play(3000);
		View screen = menu.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(bitmap));
		try (FileOutputStream out = new FileOutputStream("target/menu.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
