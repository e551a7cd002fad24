/*
 * Stand-in for the MoPub interstitial (ad service, not rebuilt here): no network; load reports
 * onInterstitialLoaded, show reports onInterstitialShown.
 */
package com.mopub.mobileads;

import android.app.Activity;

public class MoPubInterstitial {
	public interface InterstitialAdListener {
		void onInterstitialLoaded(MoPubInterstitial interstitial);

		void onInterstitialFailed(MoPubInterstitial interstitial, MoPubErrorCode errorCode);

		void onInterstitialShown(MoPubInterstitial interstitial);

		void onInterstitialClicked(MoPubInterstitial interstitial);

		void onInterstitialDismissed(MoPubInterstitial interstitial);
	}

	private final String adUnitId;
	private InterstitialAdListener listener;
	private boolean ready;

	public MoPubInterstitial(Activity activity, String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setInterstitialAdListener(InterstitialAdListener listener) {
		this.listener = listener;
	}

	/**
	 * Marks the ad ready and reports it loaded at once, with no request; the MoPub SDK loads over
	 * the network and may report onInterstitialFailed instead.
	 */
	public void load() {
		ready = true;
		if (listener != null)
			listener.onInterstitialLoaded(this);
	}

	public boolean isReady() {
		return ready;
	}

	public boolean show() {
		if (!ready)
			return false;
		ready = false;
		if (listener != null)
			listener.onInterstitialShown(this);
		return true;
	}

	public void destroy() {
		listener = null;
		ready = false;
	}
}
