package com.h.a.z.u.ad;

/**
 * What the game hears back from an ad. The arguments, when any, are the ad's own (an error code).
 */
public interface IAdListener {
	void onAdClick(Object... params);

	void onAdHide(Object... params);

	void onAdFailed(Object... params);

	void onAdShow(Object... params);
}
