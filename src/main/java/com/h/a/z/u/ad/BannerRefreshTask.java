package com.h.a.z.u.ad;

import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.h.a.z.u.u.TimerManager;

/**
 * Fires every admob_interval: the banner's ad view loads a new ad.
 */
class BannerRefreshTask implements TimerManager.TimerListener {
	final BannerAd banner;

	BannerRefreshTask(BannerAd banner) {
		this.banner = banner;
	}

	@Override
	public void onTimer(int event, Object param) {
		banner.adView.loadAd(new PublisherAdRequest.Builder().build());
	}
}
