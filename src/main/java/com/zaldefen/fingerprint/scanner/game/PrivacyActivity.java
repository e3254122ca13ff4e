/*
 * Screen that shows the privacy.html page bundled in the app's assets, loaded into a WebView from
 * its layout.
 */
package com.zaldefen.fingerprint.scanner.game;

import android.app.Activity;
import android.os.Bundle;
import android.webkit.WebView;

public class PrivacyActivity extends Activity

{

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.privacy);
		WebView simpleWebView = findViewById(R.id.simpleWebView);
		simpleWebView.loadUrl("file:///android_asset/privacy.html");

	}

}
