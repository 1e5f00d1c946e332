// Plain stand-in for the Unity Ads SDK, an ad service that is not rebuilt: showing logs the ad and ends it at once.
package com.unity3d.services.monetization.placementcontent.ads;

import android.app.Activity;
import android.util.Log;

import com.unity3d.ads.UnityAds;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

public class ShowAdPlacementContent extends PlacementContent {
	public ShowAdPlacementContent(String placementId) {
		super(placementId);
	}

	@Override
	public String getType() {
		return "SHOW_AD";
	}

	public void show(Activity activity, IShowAdListener listener) {
		ready = false;
		Log.i("UnityAds", "ad shown: " + placementId);
		if (listener != null) {
			listener.onAdStarted(placementId);
			// Always COMPLETED at once; Unity reports the outcome when the ad ends.
			listener.onAdFinished(placementId, UnityAds.FinishState.COMPLETED);
		}
	}
}
