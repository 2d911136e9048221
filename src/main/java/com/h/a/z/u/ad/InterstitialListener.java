/*
 * Wraps a caller's IAdListener for one interstitial request: click, failure and show are each
 * recorded through Facade.trackEvent, with the position as category and the slot's type plus a
 * suffix, and then forwarded; hide is only forwarded.
 */
package com.h.a.z.u.ad;

import com.h.a.z.u.Facade;

class InterstitialListener implements IAdListener {

	final InterstitialAd ad;
	final IAd.AD_POS position;
	final IAdListener listener;
	final int index;

	InterstitialListener(InterstitialAd ad, IAd.AD_POS pos,IAdListener listener) {
		this.ad = ad;
		this.position = pos;
		this.listener=listener;
		// Copied at construction, so a later request that changes currentIndex does not relabel
		// this request's events.
		this.index=ad.currentIndex;
	}

	@Override
	public void onAdClick(Object... params) {
		Facade.Instance().trackEvent(position.toString(), InterstitialAd.ads[index].getType()+"_CLICK", 0L);
		if (listener != null)
			listener.onAdClick(params);
	}

	@Override
	public void onAdHide(Object... params) {
		if (listener != null)
			listener.onAdHide(params);
	}

	@Override
	public void onAdFailed(Object... params) {
		Facade.Instance().trackEvent(position.toString(), InterstitialAd.ads[index].getType()+"_FAILED", 0L);
		if (listener != null)
			listener.onAdFailed(params);
	}

	@Override
	public void onAdShow(Object... params) {
		// Example: slot 0 reports ADMOB, which gives "ADMOB_SHOW".
		Facade.Instance().trackEvent(position.toString(), InterstitialAd.ads[index].getType()+"_SHOW", 0L);
		if (listener != null)
			listener.onAdShow(params);
	}

}
