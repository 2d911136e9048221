/*
 * Records each SoloHelper callback, error, loading or success, as a SOLO_AD event through
 * Facade.trackEvent; none of them reaches a caller's listener.
 */
package com.h.a.z.u.ad;

import com.h.a.z.u.Facade;
import com.h.a.z.u.solo.SoloHelper;

class SoloAdListener implements SoloHelper.SoloListener {

	final InterstitialAd ad;
	SoloAdListener(InterstitialAd ad){
		this.ad=ad;
	}
	
	@Override
	public void onError() {
		Facade.Instance().trackEvent("SOLO_AD", "ERROR", 0L);
	}

	@Override
	public void onLoading() {
		Facade.Instance().trackEvent("SOLO_AD", "LOADING", 0L);
	}

	@Override
	public void onSuccess() {
		Facade.Instance().trackEvent("SOLO_AD", "SUCCESS", 0L);
	}

}
