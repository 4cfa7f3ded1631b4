/*
 * Stand-in for the com.imagezoom zoom library, which no registry serves: it hands pinch and
 * double-tap zoom on to PhotoView's PhotoViewAttacher, kept between MIN_ZOOM and MAX_ZOOM.
 */
package com.imagezoom;

import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import uk.co.senab.photoview.PhotoViewAttacher;

public class ImageAttacher extends PhotoViewAttacher {
	public static float MAX_ZOOM = 3.0f;
	public static float MIN_ZOOM = 1.0f;

	public ImageAttacher(ImageView imageView) {
		super(imageView);
	}

	@Override
	public boolean onTouch(View view, MotionEvent event) {
		setScaleLevels(MIN_ZOOM, (MIN_ZOOM + MAX_ZOOM) / 2, MAX_ZOOM);
		return super.onTouch(view, event);
	}

	/** PhotoView lets one pinch step overshoot its maximum; this caps the step at MAX_ZOOM. */
	@Override
	public void onScale(float scaleFactor, float focusX, float focusY) {
		super.onScale(Math.min(scaleFactor, MAX_ZOOM / getScale()), focusX, focusY);
	}

	public interface OnPhotoTapListener extends PhotoViewAttacher.OnPhotoTapListener {
	}

	public interface OnMatrixChangedListener extends PhotoViewAttacher.OnMatrixChangedListener {
	}
}
