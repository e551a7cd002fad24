/*
 * Keeps one MoPub interstitial at a time for the whole app. createMopubFull stores the activity
 * and picks the phone or tablet ad unit ids, so it must run before either showad. Each showad, on
 * the UI thread, destroys the previous interstitial, builds a new one from the stored ids and
 * loads it. The class is its own listener: the ad is shown once it reports ready, and
 * ChineseApplication.isShowAds is set true on load, show and dismiss.
 */
package com.zalranex.android_make_chinesefoodtwokf_ad;

import android.app.Activity;
import android.content.Context;
import android.util.Log;

import com.zalranex.android_make_chinesefoodtwokf.ChineseApplication;
import com.make.framework.app.base.BaseApplication;
import com.mopub.mobileads.MoPubErrorCode;
import com.mopub.mobileads.MoPubInterstitial;
import com.wiyun.engine.nodes.Director;

public class MoPubViewFull implements MoPubInterstitial.InterstitialAdListener{
	
	
	/**
	 * Set only by createMopubFull and cast back to Activity whenever a new interstitial is built.
	 */
	private Context context;
	private String id;
	/**
	 * Cross-promotion unit, used by showad(type) when type is not 0; id is the regular unit.
	 */
	private String crossId;
	
	private MoPubInterstitial mInterstitial;
	/**
	 * Eagerly built single instance; the private constructor keeps every caller on getInstance.
	 */
	private static MoPubViewFull  mopubFull = new MoPubViewFull();
	
	private MoPubViewFull()
	{
		
	}
	public static MoPubViewFull getInstance(){
		return mopubFull;
	}
	
	/**
	 * Only stores the choice and loads nothing. For example, on a tablet id becomes tabletAdid and
	 * crossId becomes tabletCheerBoostAdid. A later call replaces the stored activity and ids.
	 */
	public void createMopubFull(final Activity ac,String phoneAdid,String tabletAdid,String phoneCheerBoostAdid,String tabletCheerBoostAdid )
	{
		
		context = ac;
		if (ChineseApplication.isTablet(ac))
		{
			id = tabletAdid;
			crossId = tabletCheerBoostAdid;
		}else
		{
			id = phoneAdid;
			crossId = phoneCheerBoostAdid;
			
		}
		
	}
	
	public void showad() {
		// The Director's activity is used only to reach the UI thread; the interstitial itself is
		// built on the stored context.
		final Activity ac = (Activity)Director.getInstance().getContext();
		
		ac.runOnUiThread(new Runnable()
		{
			
			
			@Override
			public void run() {

				if(mInterstitial!=null)
				{
					// Destroying the old instance first means only the newest interstitial stays
					// referenced and listened to.
					mInterstitial.destroy();
				}
					mInterstitial = new MoPubInterstitial((Activity) context, id);
					// Registering this singleton routes the load result to onInterstitialLoaded,
					// which shows the ad.
					mInterstitial.setInterstitialAdListener(MoPubViewFull.this);
				if(mInterstitial!=null)
				{
					mInterstitial.load();
				}
			}		
		});
	}
	public void showad(final int type) {
		final Activity ac = (Activity)Director.getInstance().getContext();
		
		ac.runOnUiThread(new Runnable()
		{
			
			
			@Override
			public void run() {

				if(mInterstitial!=null)
				{
					mInterstitial.destroy();
				}
				// type 0 uses the regular ad unit, anything else the cross-promotion unit
				if (type == 0 )
				{
					mInterstitial = new MoPubInterstitial((Activity) context, id);
				}
				else
				{
					mInterstitial = new MoPubInterstitial((Activity) context, crossId);
				}
				mInterstitial.setInterstitialAdListener(MoPubViewFull.this);
				
				if(mInterstitial!=null)
				{
					mInterstitial.load();
				}
			}		
		});
	}

	
	 public MoPubInterstitial getMopubInterstitial() 
	 {
		return mInterstitial;
	 }

	@Override
	public void onInterstitialClicked(MoPubInterstitial interstitial) {
		
		
	}

	@Override
	public void onInterstitialDismissed(MoPubInterstitial interstitial) {
		if(BaseApplication.DEBUG_INFO)
			Log.w("MoPubViewFull", "onInterstitialDismissed");
		ChineseApplication.isShowAds =  true;
	}

	@Override
	public void onInterstitialFailed(MoPubInterstitial interstitial,
			MoPubErrorCode errorCode) {
		if(BaseApplication.DEBUG_INFO)
			Log.e("MoPubViewFull", "onInterstitialFailed"+errorCode);
		
		
	}

	@Override
	public void onInterstitialLoaded(MoPubInterstitial interstitial) {
		if(BaseApplication.DEBUG_INFO)
			Log.w("MoPubViewFull", "onInterstitialLoaded:"+interstitial);
		// The ad is shown straight away once ready, so a showad call leads directly to display
		// without a separate show step.
		if (interstitial.isReady()) {
			mInterstitial.show();
			ChineseApplication.isShowAds =  true;
        }
	}

	@Override
	public void onInterstitialShown(MoPubInterstitial interstitial) {
		if (BaseApplication.DEBUG_INFO)
			Log.w("MoPubViewFull", "onInterstitialShown");
		// onInterstitialFailed leaves the flag unchanged; only load, show and dismiss set it.
		ChineseApplication.isShowAds =  true;
	}

}
