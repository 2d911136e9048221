package com.h.a.z.u.ad;

import android.app.Activity;

import com.google.android.gms.ads.AdListener;
import com.h.a.z.u.u.PluginUtils;

import org.json.JSONObject;

/**
 * Maps Admob banner callbacks onto the banner and its IAdListener. Opening the ad counts as a click.
 */
class BannerAdListener extends AdListener {
	final BannerAd banner;
	final IAdListener listener;

	BannerAdListener(BannerAd banner, IAdListener listener, Activity activity, JSONObject adInfo) {
		this.banner = banner;
		this.listener = listener;
	}

	@Override
	public void onAdLoaded() {
		banner.startLoadTimer();
	}

	@Override
	public void onAdFailedToLoad(int errorCode) {
		PluginUtils.println("onFailedToReceiveAd::banner " + errorCode);
		if (listener != null)
			listener.onAdFailed(errorCode);
	}

	@Override
	public void onAdOpened() {
		if (listener != null)
			listener.onAdClick();
	}
}
