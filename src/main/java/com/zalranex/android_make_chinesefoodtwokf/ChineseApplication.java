package com.zalranex.android_make_chinesefoodtwokf;

import android.content.Context;
import android.content.res.Configuration;

import com.make.framework.app.base.BaseApplication;

/**
 * The application: the values the ad classes read.
 */
public class ChineseApplication extends BaseApplication {

	// set once an interstitial has loaded or shown
	public static boolean isShowAds = false;

	/** A large or extra-large screen counts as a tablet. */
	public static boolean isTablet(Context context) {
		int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
		return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
	}
}
