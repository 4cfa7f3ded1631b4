/*
 * Reuses start's intent so book opens with the launcher's extras, then lets the main looper
 * settle. It prints the resource name of the page drawable and rasterizes the decor view into a
 * PNG file.
 */
package com.u.Magic;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;

import java.io.FileOutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

/** Starts the app as its launcher does and saves the screen it shows as target/screen.png. */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {
	@Test
	public void launch() throws Exception {
		Intent intent = shadowOf(Robolectric.setupActivity(start.class)).getNextStartedActivity();
		// setup() takes the activity through create, start, resume and visible before the window
		// is drawn.
		book book = Robolectric.buildActivity(book.class, intent).setup().get();
		shadowOf(Looper.getMainLooper()).idle();
		ImageView page = book.findViewById(R.id.imageView1);
		System.out.println("page shown: " + book.getResources().getResourceEntryName(shadowOf(page.getDrawable()).getCreatedFromResId()));
		View screen = book.getWindow().getDecorView();
		// The bitmap takes the decor view's laid-out size; a zero width or height makes
		// createBitmap throw.
		Bitmap shot = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		screen.draw(new Canvas(shot));
		// The path is relative to the working directory, and FileOutputStream throws if target
		// does not exist; PNG is lossless, so the quality 100 is ignored.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			shot.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
	}
}
