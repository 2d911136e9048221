/*
 * Cross-promotion ad shared as one instance: it counts as loaded once inited, and each show starts
 * HlFrontActivity without a url, which then loads the house-ad page, and reports onAdShow.
 */
package com.h.a.z.u.ad;

import android.app.Activity;
import android.content.Intent;

import com.h.a.z.u.HlFrontActivity;

import org.json.JSONObject;

/**
 * Singleton, the CHARTBOOST slot: promotes other games in HlFrontActivity. Always loaded once
 * inited.
 */
public class CrossPromoAd extends AbsAndroidAd {
	private CrossPromoAd() {}
	private static final CrossPromoAd instance = new CrossPromoAd();
	public static CrossPromoAd getInstance(){return instance;}

	@Override
	public void init(Activity activity, JSONObject adInfo, IAdListener listener) {
		super.init(activity, adInfo, listener);
		loaded = true;
	}

	@Override
	public void showWithListener(boolean isShow, IAdListener listener,Object ... params) {
		super.showWithListener(isShow, listener);
		// With isShow false it stops after the base call, so no activity starts and no callback
		// fires.
		if (!isShow)
			return;
		activity.startActivity(new Intent(activity, HlFrontActivity.class));
		if (listener != null)
			listener.onAdShow();
	}

	@Override
	public String getType() {
		return "CROSSPROMO";
	}

}
