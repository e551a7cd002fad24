/*
 * Stand-in for the in-app billing service (not rebuilt here). It answers unpaid: nothing is ever
 * bought, so ads stay on; a restore restores nothing and reports back to the shop.
 */
package com.make.framework.app.iap;

import com.make.framework.layers.BaseShopLayer;

import java.util.HashSet;
import java.util.Set;

public class InAppBilling {
	private static final InAppBilling instance = new InAppBilling();
	/** Indexes of the bought shop packages. */
	private final Set<Integer> purchased = new HashSet<Integer>();
	private BaseShopLayer shopLayer;

	public static InAppBilling getInstance() {
		return instance;
	}

	/** Ads show until a package has been bought. */
	public static boolean isShowADs() {
		return instance.purchased.isEmpty();
	}

	public boolean isPurchased(int index) {
		return purchased.contains(index);
	}

	public void setShopLayer(BaseShopLayer shopLayer) {
		this.shopLayer = shopLayer;
	}

	/** The store answers unpaid: nothing is bought. */
	public void purchase(int index) {
	}

	public void restore(boolean showDialog) {
		if (shopLayer != null)
			shopLayer.IAB_Succeeded();
	}
}
