/*
 * Stand-in for Google's +1 button, which no registry here serves: a plain button that shows "+1".
 * It signs nobody in; initialize only logs the link it is given.
 */
package com.google.android.gms.plus;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.widget.Button;

public class PlusOneButton extends Button {

	public PlusOneButton(Context context, AttributeSet attrs) {
		super(context, attrs);
		setText("+1");
	}

	/**
	 * Ignores activityRequestCode, the real button's activity request code.
	 */
	public void initialize(String url, int activityRequestCode) {
		Log.i("PlusOneButton", "initialize " + url);
	}
}
