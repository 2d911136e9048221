/*
 * Passes Google AdListener callbacks for the Admob interstitial on to an optional IAdListener:
 * closing the ad or leaving the app both report onAdHide, a load failure passes its error code,
 * and a successful load marks the owner loaded, restarts its 30-second limit and displays the ad
 * at once.
 */
package com.h.a.z.u.ad;

import com.google.android.gms.ads.AdListener;
import com.h.a.z.u.u.PluginUtils;

class AdmobInterstitialListener extends AdListener {
	final IAdListener listener;
	final AdmobInterstitialAd owner;

	AdmobInterstitialListener(AdmobInterstitialAd owner,IAdListener listener) {
		super();
		this.owner = owner;
		this.listener = listener;
	}

	@Override
	public void onAdClosed() {
		if (listener != null)
			listener.onAdHide();
		super.onAdClosed();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		PluginUtils.println("onFailedToReceiveAd::fullscreen");
		if (listener != null)
			listener.onAdFailed(errorCode);
		super.onAdFailedToLoad(errorCode);
	}

	@Override
	public void onAdLeftApplication() {
		if (listener != null)
			listener.onAdHide();
		super.onAdLeftApplication();
	}

	@Override
	public void onAdLoaded() {
		owner.loaded = true;
		// Stamped at display time, so the owner's 30-second limit counts from the moment the ad
		// appears.
		AdmobInterstitialAd.lastShownTime = System.currentTimeMillis();
		owner.interstitial.show();
		if (listener != null)
			listener.onAdShow();
		super.onAdLoaded();
	}

	@Override
	public void onAdOpened() {
		super.onAdOpened();
	}

}
