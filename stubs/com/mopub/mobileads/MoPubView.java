/*
 * Stand-in for the MoPub banner view (ad service, not rebuilt here): a plain Android view that
 * does no network work; loadAd reports onBannerLoaded to its listener.
 */
package com.mopub.mobileads;

import android.content.Context;
import android.graphics.Color;
import android.view.View;

import java.util.Map;

public class MoPubView extends View {
	public interface BannerAdListener {
		void onBannerLoaded(MoPubView banner);

		void onBannerFailed(MoPubView banner, MoPubErrorCode errorCode);

		void onBannerClicked(MoPubView banner);

		void onBannerExpanded(MoPubView banner);

		void onBannerCollapsed(MoPubView banner);
	}

	private String adUnitId;
	private BannerAdListener listener;
	private Map<String, Object> localExtras;

	public MoPubView(Context context) {
		super(context);
		setBackgroundColor(Color.GRAY);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setBannerAdListener(BannerAdListener listener) {
		this.listener = listener;
	}

	public void setLocalExtras(Map<String, Object> localExtras) {
		this.localExtras = localExtras;
	}

	public void loadAd() {
		if (listener != null)
			listener.onBannerLoaded(this);
	}

	public void destroy() {
		listener = null;
	}
}
