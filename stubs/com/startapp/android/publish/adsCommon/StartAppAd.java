/*
 * Stand-in for the StartApp ad SDK's StartAppAd, which no registry here serves. It shows no ad
 * and fetches nothing: it only logs the call, so a run shows which ad calls the app made.
 */
package com.startapp.android.publish.adsCommon;

import android.content.Context;
import android.util.Log;

public class StartAppAd {

	public static void showAd(Context context) {
		Log.i("StartAppAd", "showAd");
	}

	public static void onBackPressed(Context context) {
		Log.i("StartAppAd", "onBackPressed");
	}
}
