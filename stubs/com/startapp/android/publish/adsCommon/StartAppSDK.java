// Plain stand-in for the StartApp SDK, an ad service that is not rebuilt: it only logs.
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {
	public static void init(Context context, String appId, boolean returnAds) {
		// Only logs, unlike StartApp's init, which starts the SDK.
		Log.i("StartApp", "init " + appId);
	}
}
