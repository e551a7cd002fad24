/*
 * Robolectric tests of the ads. They check the banner's unit id, size and height on a phone and a
 * tablet configuration, and the reset button moved up by the ad height. They also check that a
 * recorded purchase hides the banner and that finishing a dish sets the interstitial flag. Private
 * fields are read by reflection.
 */
package com.zalranex.android_make_chinesefoodtwokf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;

import com.amazon.device.ads.AdSize;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.app.iap.InAppBilling;
import com.mopub.mobileads.AmazonAdBanner;
import com.mopub.mobileads.MoPubView;
import com.wiyun.engine.nodes.Director;
import com.zalranex.android_make_chinesefoodtwokf_layer.ChickenDecorationLayer;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;
import java.util.Map;
import java.util.Set;

public class AdsTest extends GameTest {
	/**
	 * Returns the first MoPubView among the content view's direct children, and fails the test if
	 * there is none. CookieRecipeTest uses it too.
	 */
	static MoPubView banner(Activity activity) {
		ViewGroup content = activity.findViewById(android.R.id.content);
		for (int i = 0; i < content.getChildCount(); i++)
			if (content.getChildAt(i) instanceof MoPubView)
				return (MoPubView) content.getChildAt(i);
		throw new AssertionError("no banner");
	}

	/**
	 * getDeclaredField looks only at the object's exact runtime class, so the field must be
	 * declared there and not in a superclass.
	 */
	private static Object field(Object owner, String name) throws ReflectiveOperationException {
		Field f = owner.getClass().getDeclaredField(name);
		f.setAccessible(true);
		return f.get(owner);
	}

	/** The banner's unit, size and height, and the decoration's reset button raised by AD_HEIGHT. */
	private void checkBanner(String unit, AdSize size, int height, int adHeight) throws ReflectiveOperationException {
		MoPubView banner = banner(activity);
		// "phone" selects the phone unit id, and any other string selects the tablet one.
		assertEquals(activity.getString(unit.equals("phone") ? R.string.banner_phone_id : R.string.banner_tablet_id),
				field(banner, "adUnitId"));
		assertEquals(size, ((Map<?, ?>) field(banner, "localExtras")).get(AmazonAdBanner.STR_ADSIZE));
		assertEquals(height, banner.getLayoutParams().height);
		// Lets pending main-looper work run before the visibility and AD_HEIGHT checks.
		idle(0.1f);
		assertEquals(View.VISIBLE, banner.getVisibility());
		assertEquals(adHeight, BaseApplication.AD_HEIGHT);
		Director.getInstance().runLayer(new ChickenDecorationLayer());
		assertTrue(shows("ui02_btn_reset.png"));
		// The reset button's y must be 50 plus the ad height, within half a pixel.
		assertEquals(50 + adHeight, centre(find("ui02_btn_reset.png"))[1], 0.5f);
	}

	@Test
	@Config(qualifiers = "w640dp-h360dp-normal-land-hdpi")
	public void phoneBannerAtHighDensity() throws ReflectiveOperationException {
		checkBanner("phone", AdSize.SIZE_300x50, 75, 75);
	}

	@Test
	public void tabletBannerAtMediumDensity() throws ReflectiveOperationException {
		checkBanner("tablet", AdSize.SIZE_600x90, 100, 90);
	}

	@Test
	@SuppressWarnings("unchecked")
	public void paidBillingHidesTheBanner() throws ReflectiveOperationException {
		// Marks item 0 as purchased in the billing singleton. The finally block empties the set so
		// later tests in the same process see no purchase.
		Set<Integer> purchased = (Set<Integer>) field(InAppBilling.getInstance(), "purchased");
		purchased.add(0);
		try {
			tap("ui01_btn_shop.png");
			activity.onBackPressed();
			idle(0.1f);
			assertEquals(View.GONE, banner(activity).getVisibility());
		} finally {
			purchased.clear();
		}
	}

	@Test
	public void finishedDishShowsTheInterstitial() {
		// The flag is static and outlives a test, so it is cleared first.
		ChineseApplication.isShowAds = false;
		Director.getInstance().runLayer(new ChickenDecorationLayer());
		tap("ui02_btn_next.png");
		idle(0.1f);
		assertTrue(ChineseApplication.isShowAds);
	}
}
