/*
 * Stand-in for the Google Mobile Ads full-screen ad, which is not rebuilt here: it fetches no ad,
 * every load ends as loaded, later, on the main thread, and show() only logs.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAd {
	private AdListener listener;

	public InterstitialAd(Context context) {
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

	public void show() {
		Log.i("InterstitialAd", "full-screen ad shown");
	}
}
