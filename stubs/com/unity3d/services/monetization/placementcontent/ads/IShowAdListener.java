// Plain stand-in for the Unity Ads SDK, an ad service that is not rebuilt: what a shown ad tells its screen.
package com.unity3d.services.monetization.placementcontent.ads;

import com.unity3d.ads.UnityAds;

public interface IShowAdListener {
	void onAdFinished(String placementId, UnityAds.FinishState finishState);

	void onAdStarted(String placementId);
}
