/*
 * Stand-in for the ad service's banner view, which is not served here. It is a plain empty View
 * that layouts can inflate; loadAd shows nothing and fetches nothing.
 */
package com.google.android.gms.ads;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class AdView extends View {

	public AdView(Context context) {
		super(context);
	}

	public AdView(Context context, AttributeSet attrs) {
		super(context, attrs);
	}

	/** No ad service is reached: the banner stays empty. */
	public void loadAd(AdRequest request) {
	}
}
