/*
 * Manages one bottom-centred MoPub banner for the app. createad attaches it to the activity's
 * content and sizes its container by screen density and device type. createad also stores the
 * activity, so it must run first: until then moPubView is null and showAd and hideAd do nothing.
 * Showing and hiding run on the UI thread and depend on InAppBilling.isShowADs. When a banner
 * loads, BaseApplication.AD_HEIGHT is recomputed and AdSpritePositionManager moves the registered
 * sprites.
 */
package com.zalranex.android_make_chinesefoodtwokf_ad;

import android.app.Activity;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;

import com.amazon.device.ads.AdSize;
import com.zalranex.android_make_chinesefoodtwokf.ChineseApplication;
import com.make.framework.Ad.AdSpritePositionManager;
import com.make.framework.app.base.BaseApplication;
import com.make.framework.app.iap.InAppBilling;
import com.mopub.mobileads.AmazonAdBanner;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubView;
import com.wiyun.engine.nodes.Node;

import java.util.HashMap;
import java.util.Map;

public class MoPubViewManager implements MoPubView.BannerAdListener
{
	private MoPubView moPubView;
	private static MoPubViewManager  mopview = new MoPubViewManager();
	private FrameLayout.LayoutParams layoutParams;
	/**
	 * Shared position manager; the three sprite methods below just delegate to it.
	 */
	private AdSpritePositionManager positionManager;
	private Activity act;
	
	private MoPubViewManager()
	{
		 positionManager = AdSpritePositionManager.getInstance();
	}
	public static MoPubViewManager getInstance(){
		return mopview;
	}
	
	public void createad(Activity activity,String phoneAdid,String tabletAdid)
	{
		
		// Phone id is the default and is replaced only when the activity is a tablet.
		String adid= phoneAdid;
		if (ChineseApplication.isTablet(activity))
			adid = tabletAdid;
		
		act = activity;
		moPubView =  new MoPubView(activity);
		
		moPubView.setAdUnitId(adid);
        moPubView.setBannerAdListener(this);

	    // Width stays WRAP_CONTENT, but the height is overwritten by the density table below.
	    layoutParams = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.WRAP_CONTENT, FrameLayout.LayoutParams.WRAP_CONTENT);            
	    layoutParams.gravity =  Gravity.BOTTOM|Gravity.CENTER;
	    layoutParams.bottomMargin = 0;

		
		
        DisplayMetrics   dm  =  activity.getResources().getDisplayMetrics();
        Log.i("DisplayMetrics", "DisplayMetrics  dpi = "+dm.densityDpi);
        // banner height by screen density bucket
        if(dm.densityDpi<160)
        {
        	layoutParams.height = 38;
        }else if(dm.densityDpi<220)
        {
        	layoutParams.height = 60;
        }else if (dm.densityDpi<250){
        	layoutParams.height = 75;
        }else{
        	layoutParams.height = 100;
        }
        if (ChineseApplication.isTablet(activity))
        	layoutParams.height = layoutParams.height + 40;

        // The Amazon banner size travels through local extras under AmazonAdBanner.STR_ADSIZE:
        // 600x90 on tablets, 300x50 on phones.
        Map<String,Object>  localExtras = new HashMap<String,Object>();
        if (ChineseApplication.isTablet(activity))
        	localExtras.put(AmazonAdBanner.STR_ADSIZE, AdSize.SIZE_600x90);
        else
        	localExtras.put(AmazonAdBanner.STR_ADSIZE, AdSize.SIZE_300x50);
        moPubView.setLocalExtras(localExtras);
	    // addContentView lays the banner over the existing content instead of replacing it.
	    activity.addContentView(moPubView,layoutParams);
	}
	
	/**
	 * Every call issues a fresh loadAd. When billing says ads are off, it hides the banner
	 * instead.
	 */
	public void showAd(){
		if (moPubView != null)
		{
			if (InAppBilling.isShowADs())
	    	{
		        act.runOnUiThread(new Runnable()
		    	{

		    		@Override
		    		public void run() {
		    	        moPubView.loadAd();
		    			moPubView.setVisibility(View.VISIBLE);
		    		}	
		        });
	    	}else
	    		hideAd();
		}
	}
	
	public void   hideAd(){
		if (moPubView != null)
		{
			 act. runOnUiThread(new Runnable()
			{

				@Override
				public void run() {
					// GONE rather than INVISIBLE, so the hidden banner takes no layout space.
					moPubView.setVisibility(View.GONE);
				}		
			});
		}
	}
	
	public void destroy(){
		if (moPubView != null)
		{
			moPubView.destroy();
		}
	}

	public void addNeedChangePositionSprite(Node node) {
		positionManager.addAdSprite(node);
	}

	public void removeNeedChangePositionSprite(Node node) {
		positionManager.removAdSprite(node);
	}
	public void updateAdSpritePosition() {
		positionManager.updateAdSpritePosition();
	}
	@Override
	public void onBannerClicked(MoPubView banner) {
		if (BaseApplication.DEBUG_INFO)
			Log.w("MoPubViewManager", "onBannerClicked:"+banner);		
	}
	@Override
	public void onBannerCollapsed(MoPubView banner) {
		if (BaseApplication.DEBUG_INFO)
			Log.w("MoPubViewManager", "onBannerCollapsed:" + banner);
		
	}
	@Override
	public void onBannerExpanded(MoPubView banner) {
		if (BaseApplication.DEBUG_INFO)
			Log.w("MoPubViewManager", "onBannerExpanded:" + banner);
		
	}
	@Override
	public void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode) {
		if (BaseApplication.DEBUG_INFO)
			Log.w("MoPubViewManager", "onBannerFailed:"+banner+"       errorCode:"+errorCode);
		
	}
	/**
	 * Recomputes AD_HEIGHT from density. Note that this table falls as dpi rises, while the layout
	 * height table in createad grows. For example, densityDpi 240 gives 75, plus 10 on a tablet
	 * gives 85.
	 */
	@Override
	public void onBannerLoaded(MoPubView banner) {
		DisplayMetrics   dm  =  act.getResources().getDisplayMetrics();

    	
    	if(dm.densityDpi<160)
    	{
    		BaseApplication.AD_HEIGHT = 90;
    	}else if(dm.densityDpi<220)
    	{
    		BaseApplication.AD_HEIGHT = 80;
    	}else if(dm.densityDpi<250)
    	{
    		BaseApplication.AD_HEIGHT = 75;
    	}else
    	{
    		BaseApplication.AD_HEIGHT = 50;
    	}
    	
    	if (ChineseApplication.isTablet(act))
    		BaseApplication.AD_HEIGHT = BaseApplication.AD_HEIGHT + 10;
    	
    	// Runs after AD_HEIGHT is set, so registered sprites move using the new height.
    	positionManager.updateAdSpritePosition();
	}

}
