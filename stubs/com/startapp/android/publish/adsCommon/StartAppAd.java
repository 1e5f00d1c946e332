// Plain stand-in for the StartApp SDK, an ad service that is not rebuilt: it has an ad whenever asked and only logs it.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {
	public static void disableSplash() {
		Log.i("StartApp", "splash disabled");
	}

	public static void showAd(Context context) {
		// Always logs a shown ad; StartApp shows only a loaded one.
		Log.i("StartApp", "ad shown");
	}

	public static void onBackPressed(Context context) {
		Log.i("StartApp", "ad shown on back");
	}
}
