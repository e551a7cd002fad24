/*
 * Checks that the home layer's chicken and cookie buttons open a WelcomeLayer showing that dish's
 * background, and that the shop button opens ShopLayer; back is pressed between taps.
 */
package com.zalranex.android_make_chinesefoodtwokf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.zalranex.android_make_chinesefoodtwokf_layer.ShopLayer;
import com.zalranex.android_make_chinesefoodtwokf_orther.WelcomeLayer;

import org.junit.Test;

public class HomeActivityTest extends GameTest {
	@Test
	public void homeButtonsOpenTheirScreens() {
		assertEquals(480, view.getHeight());
		assertTrue(layer() instanceof HomeActivity.HomeLayer);
		tap("ui01_btn_chicken.png");
		assertTrue(layer() instanceof WelcomeLayer);
		assertTrue(shows("bg1_1.png"));
		// Back must leave the welcome screen so that the cookie button can be found by the next
		// tap.
		activity.onBackPressed();
		tap("ui01_btn_cookie.png");
		assertTrue(shows("bg2_1.png"));
		activity.onBackPressed();
		tap("ui01_btn_shop.png");
		assertTrue(layer() instanceof ShopLayer);
	}
}
