/*
 * Robolectric tests of the book activity, opened the way the launcher opens it. open() takes the
 * intent start fires and creates book from it. It then hooks a listener on Row3 before start and
 * resume, so children added from then on are recorded, and drains the main looper. The helpers
 * drain the looper after each click and match the shown drawable's resource name against the
 * spinner position. They also count interstitial shows by the log tag the stub writes and read the
 * image matrix's x scale. The ad stubs deliver onAdLoaded on a later main-looper turn, which only
 * idle() releases.
 */
package com.u.Magic;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Matrix;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import com.imagezoom.ImageAttacher;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class BookTest {
	private ActivityController<book> controller;
	private book book;
	private Spinner spinner;
	private ImageView image;
	private LinearLayout row3;
	private final StringBuilder row3Changes = new StringBuilder();

	@Before
	public void open() {
		// Reusing the intent start sent, rather than building one, keeps the tests tied to the
		// chapter extra start puts in.
		Intent toBook = shadowOf(Robolectric.setupActivity(start.class)).getNextStartedActivity();
		controller = Robolectric.buildActivity(book.class, toBook).create();
		book = controller.get();
		row3 = book.findViewById(R.id.Row3);
		// Set between create() and start(), so only children added to Row3 from start() on are
		// recorded; the banner test expects exactly one addition.
		row3.setOnHierarchyChangeListener(new ViewGroup.OnHierarchyChangeListener() {
			public void onChildViewAdded(View parent, View child) {
				row3Changes.append("added ");
			}

			public void onChildViewRemoved(View parent, View child) {
				row3Changes.append("removed");
			}
		});
		controller.start().resume().visible();
		spinner = book.findViewById(R.id.spinner1);
		image = book.findViewById(R.id.imageView1);
		idle();
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	private void click(int id, int times) {
		for (int i = 0; i < times; i++) {
			book.findViewById(id).performClick();
			// Idling after every click lets anything the click posted run before the next click or
			// assertion.
			idle();
		}
	}

	/**
	 * For index 5 the drawable must be cert005 and the spinner must sit at position 5; %03d pads
	 * to three digits.
	 */
	private void assertPage(int index) {
		assertEquals(String.format("cert%03d", index),
				book.getResources().getResourceEntryName(shadowOf(image.getDrawable()).getCreatedFromResId()));
		assertEquals(index, spinner.getSelectedItemPosition());
	}

	private int adsShown() {
		// Each show() of the interstitial stub writes one line under this tag, so the count is the
		// number of shows logged.
		return ShadowLog.getLogsForTag("InterstitialAd").size();
	}

	private float scale() {
		float[] values = new float[9];
		image.getImageMatrix().getValues(values);
		// Entry MSCALE_X of the matrix's nine values is its horizontal scale factor.
		return values[Matrix.MSCALE_X];
	}

	private void doubleTap() {
		// Two down/up pairs share one downTime at the image centre, timed at +0, +60, +120 and
		// +180 ms; idling a second afterwards lets the zoom settle.
		long down = SystemClock.uptimeMillis();
		for (int i = 0; i < 4; i++) {
			int action = i % 2 == 0 ? MotionEvent.ACTION_DOWN : MotionEvent.ACTION_UP;
			image.dispatchTouchEvent(MotionEvent.obtain(down, down + 60 * i, action, image.getWidth() / 2f, image.getHeight() / 2f, 0));
		}
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
	}

	@Test
	public void startShowsFirstOfAllPages() {
		assertPage(0);
		// 98 pages, so valid indices run from 0 to 97.
		assertEquals(98, spinner.getCount());
	}

	@Test
	public void nextMovesOnAndStaysOnLastPage() {
		click(R.id.next, 1);
		assertPage(1);
		// From page 1, 100 more clicks would pass index 97, so this checks that next stops at the
		// last page.
		click(R.id.next, 100);
		assertPage(97);
	}

	@Test
	public void backMovesBackAndStaysOnFirstPage() {
		click(R.id.next, 2);
		click(R.id.back, 1);
		assertPage(1);
		click(R.id.back, 2);
		assertPage(0);
	}

	@Test
	public void spinnerShowsChosenPage() {
		spinner.setSelection(50);
		idle();
		assertPage(50);
	}

	@Test
	public void doubleTapZoomsUpToMaxZoom() {
		float fit = scale();
		doubleTap();
		// The first double tap must raise the scale by more than 10% over the fitted one.
		assertTrue(scale() > fit * 1.1f);
		for (int i = 0; i < 4; i++) {
			doubleTap();
			// Further taps may step through the zoom levels but must never exceed fit times
			// MAX_ZOOM; the 0.1% slack absorbs float rounding.
			assertTrue(scale() <= fit * ImageAttacher.MAX_ZOOM * 1.001f);
		}
	}

	@Test
	public void bannerLoadsIntoRow3AndFollowsActivity() {
		assertEquals("added ", row3Changes.toString());
		assertEquals(2, row3.getChildCount());
		// Running the lifecycle to destroy checks that the activity's pause, resume and destroy
		// handling of the banner completes without throwing.
		controller.pause().resume().pause().stop().destroy();
	}

	@Test
	public void everyFifthNextShowsFullScreenAd() {
		// The expected counts (none after one back and four nexts, one after the next click, two
		// after one back) pin how book counts clicks toward its full-screen ads.
		click(R.id.back, 1);
		click(R.id.next, 4);
		assertEquals(0, adsShown());
		click(R.id.next, 1);
		assertEquals(1, adsShown());
		click(R.id.back, 1);
		assertEquals(2, adsShown());
	}
}
