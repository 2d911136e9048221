/*
 * Wraps a caller's IAdListener for a MyAd display: click, failure and show are recorded through
 * Facade.trackEvent under the position with a fixed MYAD_ label before being forwarded, while hide
 * is only forwarded. With a null listener, events are still tracked but nothing is forwarded.
 */
package com.h.a.z.u.ad;

import com.h.a.z.u.Facade;

class MyAdListener implements IAdListener {
	final MyAd myAd;
	final IAdListener listener;
	final IAd.AD_POS position;

	MyAdListener(MyAd myAd,IAd.AD_POS pos, IAdListener listener) {
		this.myAd = myAd;
		this.position = pos;
		this.listener=listener;
	}

	@Override
	public void onAdClick(Object... args) {
		Facade.Instance().trackEvent(position.toString(), "MYAD_CLICK", 0L);
		if (listener != null)
			listener.onAdClick(args);
	}

	@Override
	public void onAdFailed(Object... args) {
		Facade.Instance().trackEvent(position.toString(), "MYAD_FAILED", 0L);
		if (listener != null)
			listener.onAdFailed(args);
	}

	@Override
	public void onAdHide(Object... args) {
		if (listener != null)
			listener.onAdHide(args);
	}

	@Override
	public void onAdShow(Object... args) {
		Facade.Instance().trackEvent(position.toString(), "MYAD_SHOW", 0L);
		if (listener != null)
			listener.onAdShow(args);
	}

}
