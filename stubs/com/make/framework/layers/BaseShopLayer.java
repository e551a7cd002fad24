/*
 * Stand-in for the maker's framework BaseShopLayer (not served by any registry): a shop whose list
 * item click asks, in a dialog, to buy that package through InAppBilling.
 */
package com.make.framework.layers;

import com.make.framework.app.iap.InAppBilling;
import com.make.framework.widget.MKListView;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.Sprite;

public abstract class BaseShopLayer extends BaseLayer implements MKListView.OnViewItemClickListener {
	protected Label labelOk;
	protected Label labelCancel;
	/** Background of the dialog buttons; null, as the Android dialog draws its own. */
	protected Sprite btnOk;
	protected String[] packagePurchaseInfo;
	protected String[] showPackageNames;

	public BaseShopLayer() {
		initNecessaryInfo();
		InAppBilling.getInstance().setShopLayer(this);
	}

	/** Fills packagePurchaseInfo and showPackageNames. */
	public abstract void initNecessaryInfo();

	/** Billing reports that a purchase or restore went through. */
	public void IAB_Succeeded() {
	}

	@Override
	public void onItemClick(final int position, Button clickButton) {
		Dialog d = new Dialog(showPackageNames[position], packagePurchaseInfo[position]);
		d.addButton(btnOk, labelOk, new Dialog.OnClickListener() {
			@Override
			public void onClick(Dialog dialog) {
				InAppBilling.getInstance().purchase(position);
			}
		});
		d.addButton(btnOk, labelCancel, null);
		d.show(true);
	}
}
