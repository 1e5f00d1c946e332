// Plain stand-in for the Unity Ads SDK, an ad service that is not rebuilt: how an ad ended.
package com.unity3d.ads;

public class UnityAds {
	public enum FinishState { ERROR, SKIPPED, COMPLETED }
}
