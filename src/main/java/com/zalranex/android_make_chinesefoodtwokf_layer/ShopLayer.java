/*
 * Builds the in-app store screen: a centred background, a restore button and a logo, plus a
 * vertical list of package buttons that gets the two image-path arrays through its adapter. The
 * list is built only when the constructor is given true, or later when initView is called. Tapping
 * restore checks the network first and then asks InAppBilling to restore purchases. A successful
 * billing result refreshes the adapter so the list can redraw its buttons. Package descriptions
 * and display names come from string-array resources in initNecessaryInfo, and every resume hides
 * the banner ad.
 */
package com.zalranex.android_make_chinesefoodtwokf_layer;

import com.zalranex.android_make_chinesefoodtwokf.R;
import com.zalranex.android_make_chinesefoodtwokf_ad.MoPubViewManager;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.app.iap.InAppBilling;
import com.make.framework.layers.BaseHomeLayer;
import com.make.framework.layers.BaseShopLayer;
import com.make.framework.sprtite.extend.MKSprite;
import com.make.framework.util.Utils;
import com.make.framework.widget.MKDialogFactory;
import com.make.framework.widget.MKListView;
import com.make.framework.widget.MKShopAdapter;
import com.wiyun.engine.dialog.Dialog;
import com.wiyun.engine.nodes.Button;
import com.wiyun.engine.nodes.Director;
import com.wiyun.engine.nodes.Label;
import com.wiyun.engine.nodes.ScrollableLayer;
import com.wiyun.engine.nodes.Sprite;

public class ShopLayer extends BaseShopLayer implements ScrollableLayer.IScrollableLayerCallback{
	
	private MKShopAdapter adapter;
	private MKListView shopList;
	public Button backSprite;
	public MKSprite logoSprite;
	public Button mBtnRestore;

	/**
	 * Guards against repeated restore requests: on platform 32 it stays true after the first
	 * request, so later taps on this layer do nothing, while on platform 33 it is cleared straight
	 * away.
	 */
	private boolean isRestoreClicked = false;
	
	/**
	 * Six button image paths; disabledr holds six counterparts in the same order, and initView
	 * hands both arrays to the adapter together.
	 */
	public 	String[] normaldr ={"images/homeUI/ui04_btn_coolchineseciikin.png","images/homeUI/ui04_crazycookies.png",
									"images/homeUI/ui04_funkyfun_fly.png","images/homeUI/ui04_rockinrice_noodles.png",
									"images/homeUI/ui04_btn_tasty.png","images/homeUI/ui04_btn_sparkly.png"};
	public 	String[] disabledr = {"images/homeUI/ui04_btn_coolchineseciikin2.png","images/homeUI/ui04_crazycookies2.png",
			"images/homeUI/ui04_funkyfun_fly2.png","images/homeUI/ui04_rockinrice_noodles2.png",
				"images/homeUI/ui04_tasty2.png","images/homeUI/ui04_btn_sparkly2.png"};
	public boolean issingle=false;
	
	/**
	 * When withList is false, only the logo is built, and adapter and shopList stay null until initView
	 * is called.
	 */
	public ShopLayer(boolean withList){
		super();
		// These inherited labels must exist before any dialog is built; doRestore uses labelOk for
		// its only button.
		labelOk = Label.make(context.getString(R.string.alert_dialog_yes), 40);
		labelCancel = Label.make(context.getString(R.string.alert_dialog_no), 40);
		initSprite();
		if(withList)
			initView();
	}
	
	private void initSprite() {
		// Centred at (400,240) with z-order 0, so every other child draws above it.
		MKSprite background2 = (MKSprite)new MKSprite(mTextureManagerUtil.createTexture("images/background/bg10.jpg", null)).autoRelease();
		background2.setAnchor(0.5f, 0.5f);
		background2.setPosition(400 ,240);
		addChild(background2, 0);
		// The target and method name make the button call doRestore on this layer, so the string
		// must change with any rename of that method.
		mBtnRestore = Button.make(Sprite.make(mTextureManagerUtil.createTexture("images/homeUI/ui04_btn_restore.png", null)),
				Sprite.make(mTextureManagerUtil.createTexture("images/homeUI/ui04_btn_restore_.png", null)), null, null, this, "doRestore");
		mBtnRestore.setPosition(700, 440);
		addChild(mBtnRestore, 5);
	
		logoSprite = new MKSprite(mTextureManagerUtil.createTexture("images/homeUI/ui04_wa960.png", null));
		logoSprite.setPosition(400 ,370+50);
		addChild(logoSprite,5);
	}
	
	public void initView(){
		// The list covers 800x355 centred at (400,177) and sits at z 2, below the logo and restore
		// button at z 5.
		adapter = new MKShopAdapter(normaldr,disabledr);
		shopList = (MKListView) new MKListView().autoRelease(true);
		shopList.setRelativeAnchorPoint(true);
		shopList.setAnchor(0.5f, 0.5f);
		shopList.setPosition(400 ,177);
		shopList.setContentSize(800 ,355);
		shopList.setSpace(0);
		shopList.setVertical(true);
		shopList.setAdapter(adapter);
		// Item taps arrive in onItemClick, and scroll events arrive in this layer's
		// IScrollableLayerCallback methods.
		shopList.setOnVewItemClick(this);
		shopList.setCallback(this);
		addChild(shopList,2);
		
	}

	public void doRestore() {
		// Without a network only an OK dialog is shown, and the method returns before the flag is
		// set, so a later tap can try again.
		if (!Utils.checkNetwork(context)) {
			Dialog d = MKDialogFactory.getInstance().createDialog(null,
					context.getString(R.string.str_networkclose));
			d.addButton(btnOk, labelOk, null);
			d.show(true);
			return;
		}
		if (!isRestoreClicked) {
			isRestoreClicked = true;
			BaseHomeLayer.isRestoreClicked = true;
			// Only platform values 32 and 33 request a restore; with any other value the flags are
			// set but nothing is requested.
			if (BaseApplication.PLATFORM == 32) {
				InAppBilling.getInstance().restore(false);
			} else if (BaseApplication.PLATFORM == 33) {
				InAppBilling.getInstance().restore(false);
				isRestoreClicked = false;
			}
		}
	}
	
	@Override
	public void IAB_Succeeded(){
		// adapter is null when the layer was built without a list and initView has not been
		// called.
		if(adapter!=null){
			adapter.notifyDataSetChanged();
		}
	}
	
	@Override
	public void initNecessaryInfo() {
		packagePurchaseInfo = Director.getInstance().getContext().getResources().getStringArray(R.array.DescribeInfo);
		showPackageNames = Director.getInstance().getContext().getResources().getStringArray(R.array.showPacakgeNames);
	}
	
	protected void destory() {
		
	}

	@Override
	public void onItemClick(int position, Button clickButton) {
		super.onItemClick(position, clickButton);
		
	}
	@Override
	public boolean onBack() {
		return super.onBack();
	}

	@Override
	public void onEndFling(int arg0) {
		
	}

	@Override
	public void onScrollOffsetChanged(int arg0) {
		
	}

	@Override
	public void onScrollableChildNotVisible(int start, int end) {
		// Passes the index range of children that scrolled out of view on to the list.
		shopList.onScrollableChildNotVisible(start, end);
		
	}

	@Override
	public void onStartFling(int arg0) {
		
	}

	@Override
	public void resume(boolean isNullLayer) {
		super.resume(isNullLayer);
		// Runs after the base resume, so the ad is hidden whatever that resume shows.
		MoPubViewManager.getInstance().hideAd();
	}
	
}
