/*
 * Stand-in for the StartApp ad SDK's StartAppSDK, which no registry here serves. It shows no ad
 * and fetches nothing: it only logs the call, so a run shows which ad calls the app made.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppSDK {

	/**
	 * Ignores returnAds, the real SDK's return-ad switch.
	 */
	public static void init(Context context, String appId, boolean returnAds) {
		Log.i("StartAppSDK", "init " + appId);
	}
}
