// Plain stand-in for the Unity Ads SDK, an ad service that is not rebuilt.
// Each placement has one ad ready after initialize() until it is shown.
package com.unity3d.services.monetization;

import android.app.Activity;
import android.util.Log;

import com.unity3d.services.monetization.placementcontent.ads.ShowAdPlacementContent;
import com.unity3d.services.monetization.placementcontent.core.PlacementContent;

import java.util.HashMap;
import java.util.Map;

public class UnityMonetization {
	private static final Map<String, PlacementContent> placements = new HashMap<>();
	private static boolean initialized;

	public static void initialize(Activity activity, String gameId, Object listener, boolean testMode) {
		// Ready at once and the listener is ignored, unlike Unity, which fetches placements
		// asynchronously and reports through that listener.
		initialized = true;
		placements.clear();
		Log.i("UnityAds", "initialize " + gameId);
	}

	public static boolean isReady(String placementId) {
		return initialized && getPlacementContent(placementId).isReady();
	}

	public static PlacementContent getPlacementContent(String placementId) {
		return placements.computeIfAbsent(placementId, ShowAdPlacementContent::new);
	}
}
