// Plain stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt.
// One ad is ready after loadAd() until it is shown; showing logs it and closes it at once.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class InterstitialAd {
	private boolean loaded;
	private AdListener listener;

	public InterstitialAd(Context context) {
	}

	public void setAdUnitId(String adUnitId) {
		Log.i("GoogleAds", "ad unit " + adUnitId);
	}

	public void loadAd(AdRequest request) {
		// Ready at once, unlike Google's asynchronous load.
		loaded = true;
		Log.i("GoogleAds", "interstitial loaded");
	}

	public boolean isLoaded() {
		return loaded;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void show() {
		if (!loaded) {
			return;
		}
		loaded = false;
		Log.i("GoogleAds", "interstitial shown");
		if (listener != null) {
			// Closes as soon as shown; Google closes it when the user dismisses it.
			listener.onAdClosed();
		}
	}
}
