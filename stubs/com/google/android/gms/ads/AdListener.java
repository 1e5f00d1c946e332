// Plain stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt: what an interstitial tells its screen.
package com.google.android.gms.ads;

/**
 * Only onAdClosed; Google's AdListener also has load callbacks.
 */
public abstract class AdListener {
	public void onAdClosed() {
	}
}
