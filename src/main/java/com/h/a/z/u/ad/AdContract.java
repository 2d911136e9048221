package com.h.a.z.u.ad;

import android.app.Activity;

import org.json.JSONObject;

/**
 * What every ad type answers to, lifecycle calls included.
 */
public interface AdContract {
	void init(Activity activity, JSONObject adInfo, IAdListener listener);

	void showWithListener(boolean isShow, IAdListener listener, Object... params);

	boolean isLoaded();

	String getType();

	void reset();

	void onDestroy();

	void onPause();

	void onResume();

	void onStart();

	void onStop();
}
