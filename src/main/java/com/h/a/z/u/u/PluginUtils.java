/*
 * Helpers: println logs at info level under the HlPlugin tag, and isNetworkAvailable needs an
 * active, connected network.
 */
package com.h.a.z.u.u;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.util.Log;

public class PluginUtils {
	public static final String TAG = "HlPlugin";

	public static void println(String msg) {
		Log.i(TAG, msg);
	}

	public static boolean isNetworkAvailable(Context context) {
		NetworkInfo info = ((ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE))
				.getActiveNetworkInfo();
		// No active network gives null, which counts as offline.
		return info != null && info.isConnected();
	}
}
