/* Stand-in for the Google Mobile Ads service, which is not rebuilt here: it fetches no ad. */
package com.google.android.gms.ads;

public abstract class AdListener {
	public void onAdLoaded() {
	}

	public void onAdFailedToLoad(int errorCode) {
	}
}
