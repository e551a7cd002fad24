/*
 * Opens the shop through the home layer's shop button and runs it against the stub billing, which
 * buys nothing and answers each restore with IAB_Succeeded. It checks that every package image is
 * shown and that the ad banner is gone in the shop and comes back after back. It checks that a
 * confirmed purchase leaves ads on and nothing bought. It checks that restore first needs a
 * network and then rebuilds the package list: once on platform 32, on every tap on 33.
 */
package com.zalranex.android_make_chinesefoodtwokf;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.view.View;

import com.make.framework.app.base.BaseApplication;
import com.make.framework.app.iap.InAppBilling;
import com.make.framework.layers.BaseHomeLayer;
import com.wiyun.engine.nodes.Node;
import com.zalranex.android_make_chinesefoodtwokf_layer.ShopLayer;

import org.junit.Test;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowNetworkInfo;

public class ShopTest extends GameTest {
	/**
	 * The image of one package button; the test taps it to buy, and a new node found for it shows
	 * that the list was rebuilt.
	 */
	private static final String PACKAGE = "ui04_crazycookies.png";

	/**
	 * Makes Robolectric's ConnectivityManager report either a connected Wi-Fi network or none;
	 * with none, Utils.checkNetwork returns false.
	 */
	private void network(boolean on) {
		ConnectivityManager cm = (ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE);
		shadowOf(cm).setActiveNetworkInfo(on ? ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
				ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED) : null);
	}

	/**
	 * isRestoreClicked and PLATFORM are static and outlive a test, so each shop visit resets them;
	 * PLATFORM is set after the tap, so only code that runs later, such as a restore tap, sees the
	 * new value.
	 */
	private void openShop(int platform) {
		BaseHomeLayer.isRestoreClicked = false;
		tap("ui01_btn_shop.png");
		BaseApplication.PLATFORM = platform;
	}

	@Test
	public void shopListsThePackagesHidesTheBannerAndGoesBack() {
		openShop(32);
		assertTrue(layer() instanceof ShopLayer);
		for (String item : ((ShopLayer) layer()).normaldr)
			assertTrue(item, shows(item));
		// Lets a tenth of a second pass before the banner's visibility is read.
		idle(0.1f);
		assertEquals(View.GONE, AdsTest.banner(activity).getVisibility());
		activity.onBackPressed();
		idle(0.1f);
		assertTrue(layer() instanceof HomeActivity.HomeLayer);
		assertEquals(View.VISIBLE, AdsTest.banner(activity).getVisibility());
	}

	@Test
	public void unpaidPurchaseBuysNothing() {
		openShop(32);
		tap(PACKAGE);
		AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
		// Confirming the dialog asks billing for the purchase; the stub buys nothing, so ads stay
		// on, package 1 stays unbought and its button is still shown.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		idle(0.1f);
		assertTrue(InAppBilling.isShowADs());
		assertFalse(InAppBilling.getInstance().isPurchased(1));
		assertTrue(shows(PACKAGE));
	}

	@Test
	public void restoreWaitsForTheNetworkAndRepeatsOnlyOnPlatform33() {
		network(false);
		openShop(32);
		tap("ui04_btn_restore.png");
		// Offline, restore shows only the network-closed message and leaves isRestoreClicked
		// false.
		assertEquals(activity.getString(R.string.str_networkclose),
				shadowOf(ShadowAlertDialog.getLatestAlertDialog()).getMessage().toString());
		assertFalse(BaseHomeLayer.isRestoreClicked);

		network(true);
		Node before = find(PACKAGE);
		tap("ui04_btn_restore.png");
		assertTrue(BaseHomeLayer.isRestoreClicked);
		Node refreshed = find(PACKAGE);
		// A different node for the same image means the list's buttons were rebuilt after the
		// restore succeeded.
		assertNotSame(before, refreshed);
		tap("ui04_btn_restore.png");
		// On platform 32 a second restore leaves the same node, so the list is rebuilt only once.
		assertSame(refreshed, find(PACKAGE));

		activity.onBackPressed();
		openShop(33);
		// On platform 33 every restore tap rebuilds the list; two taps are checked.
		for (int i = 0; i < 2; i++) {
			before = find(PACKAGE);
			tap("ui04_btn_restore.png");
			assertNotSame(before, find(PACKAGE));
		}
	}
}
