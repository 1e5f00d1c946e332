// Plain stand-in for the Google Mobile Ads SDK, an ad service that is not rebuilt: it only logs.
package com.google.android.gms.ads;

import android.content.Context;
import android.util.Log;

public class MobileAds {
	public static void initialize(Context context, String appId) {
		// Only logs, unlike Google, which starts the SDK.
		Log.i("GoogleAds", "initialize " + appId);
	}
}
