/*
 * Stand-in for the Google Mobile Ads banner, which is not rebuilt here: it fetches and draws no
 * ad, and every load ends as loaded, later, on the main thread.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

public class AdView extends View {
	private AdListener listener;

	public AdView(Context context) {
		super(context);
	}

	public void setAdSize(AdSize size) {
	}

	@Override
	protected void onMeasure(int widthSpec, int heightSpec) {
		// Always 50 dp tall and as wide as the spec allows, since setAdSize is ignored here,
		// unlike the SDK.
		setMeasuredDimension(getDefaultSize(0, widthSpec), (int) (50 * getResources().getDisplayMetrics().density));
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(AdRequest request) {
		new Handler(Looper.getMainLooper()).post(() -> {
			if (listener != null) listener.onAdLoaded();
		});
	}

	public void pause() {
	}

	public void resume() {
	}

	public void destroy() {
	}
}
