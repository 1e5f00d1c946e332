/*
 * Launches the app through ScreensTest.launch, draws the decor view into an ARGB_8888 bitmap of
 * its laid-out size and writes it as a PNG file; the test asserts nothing and only prints where
 * the picture went.
 */
package us.PelteNor.GirlDating;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.File;
import java.io.FileOutputStream;

/** Starts the app as a launcher does, under Robolectric, and draws its first screen to target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class RunApp {

	@Test
	public void start() throws Exception {
		Activity activity = ScreensTest.launch();
		View root = activity.getWindow().getDecorView();
		// createBitmap throws for a width or height of zero, so this needs the window laid out by
		// setup().
		Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
		root.draw(new Canvas(bitmap));
		File picture = new File("target/screen.png");
		// Opening the stream fails if the target folder does not exist; for PNG the quality value
		// 100 is ignored.
		try (FileOutputStream out = new FileOutputStream(picture)) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println(activity.getClass().getSimpleName() + " is up; its screen is drawn in " + picture.getAbsolutePath());
	}
}
