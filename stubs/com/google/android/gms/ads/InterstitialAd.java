/*
 * Stand-in for the Google Mobile Ads full-screen ad, which is not rebuilt here: it loads as the
 * banner stand-in does, and show() only logs.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private final AdView ad;

	public InterstitialAd(Context context) {
		ad = new AdView(context);
	}

	public void setAdUnitId(String adUnitId) {
	}

	public void setAdListener(AdListener listener) {
		ad.setAdListener(listener);
	}

	public void loadAd(AdRequest request) {
		ad.loadAd(request);
	}

	/**
	 * Logs even when no load has finished, whereas the SDK shows nothing before a load completes.
	 */
	public void show() {
		Log.i("InterstitialAd", "full-screen ad shown");
	}
}
