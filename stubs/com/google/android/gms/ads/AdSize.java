/* Stand-in for the Google Mobile Ads service, which is not rebuilt here: it fetches no ad. */
package com.google.android.gms.ads;

public final class AdSize {
	/**
	 * Carries no dimensions, unlike the SDK's BANNER, which is 320 by 50 dp.
	 */
	public static final AdSize BANNER = new AdSize();
}
