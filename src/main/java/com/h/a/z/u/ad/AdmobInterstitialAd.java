/*
 * Single shared Admob interstitial: init builds a PublisherInterstitialAd for the configured unit
 * id, and each show request loads a fresh ad, which its listener displays as soon as it arrives.
 * Shows are limited to one per 30 seconds through the static lastShownTime, which
 * AdmobInterstitialListener stamps on load.
 */
package com.h.a.z.u.ad;

import android.app.Activity;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherInterstitialAd;

import org.json.JSONObject;

public class AdmobInterstitialAd extends AbsAndroidAd {
	private AdmobInterstitialAd() {}
	private static final AdmobInterstitialAd instance = new AdmobInterstitialAd();
	public static AdmobInterstitialAd getInstance(){return instance;}
	PublisherInterstitialAd interstitial;
	static long lastShownTime = 0;

	@Override
	public void init(Activity activity, JSONObject adInfo,IAdListener listener) {
		super.init(activity, adInfo,listener);
		interstitial = new PublisherInterstitialAd(activity);
		interstitial.setAdUnitId(adInfo.optString("admob_interstitial_id",""));
		this.show(false);
	}

	@Override
	public void showWithListener(boolean isShow, IAdListener listener,Object ... params) {
		super.showWithListener(isShow, listener);
		// Example: with an ad shown at 0 ms, a request at 20000 ms is dropped and one at 31000 ms
		// loads again.
		if (System.currentTimeMillis() - lastShownTime < 30000L)
			return;
		if (isShow) {
			interstitial.setAdListener(new AdmobInterstitialListener(this, listener));
			interstitial.loadAd(new PublisherAdRequest.Builder().build());
		}
	}

	@Override
	public boolean isLoaded() {
		return this.loaded;
	}

	@Override
	public String getType() {
		return "ADMOB";
	}

}
