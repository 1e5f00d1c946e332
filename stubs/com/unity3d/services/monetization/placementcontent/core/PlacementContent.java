// Plain stand-in for the Unity Ads SDK, an ad service that is not rebuilt: what a placement holds.
package com.unity3d.services.monetization.placementcontent.core;

public abstract class PlacementContent {
	protected final String placementId;
	protected boolean ready = true;

	protected PlacementContent(String placementId) {
		this.placementId = placementId;
	}

	public boolean isReady() {
		return ready;
	}

	public abstract String getType();
}
