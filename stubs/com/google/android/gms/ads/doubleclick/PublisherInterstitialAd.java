// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): an interstitial that loads
// through PublisherAdRequest and reports onAdOpened when shown.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;

import com.google.android.gms.ads.AdListener;

public class PublisherInterstitialAd {
	String adUnitId = "";
	AdListener listener;

	public PublisherInterstitialAd(Context context) {}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(PublisherAdRequest request) {
		PublisherAdRequest.answer(adUnitId, listener);
	}

	public void show() {
		if (listener != null)
			listener.onAdOpened();
	}
}
