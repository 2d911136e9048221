package com.h.a.z.u.solo;

import android.app.Activity;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.net.Uri;

import com.h.a.z.u.Facade;

/**
 * Opens the running app's page in the Google Play store.
 */
public class SoloHelper {

	public interface SoloListener {
		void onError();

		void onLoading();

		void onSuccess();
	}

	/**
	 * Reports onError when there is no activity to start from or no store app to open the page.
	 */
	public static void gotoGooglePlay(SoloListener listener) {
		listener.onLoading();
		Activity activity = Facade.Instance().getActivity();
		if (activity == null) {
			listener.onError();
			return;
		}
		try {
			activity.startActivity(new Intent(Intent.ACTION_VIEW,
					Uri.parse("market://details?id=" + activity.getPackageName())));
			listener.onSuccess();
		} catch (ActivityNotFoundException e) {
			listener.onError();
		}
	}
}
