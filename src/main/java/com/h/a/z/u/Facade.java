package com.h.a.z.u;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;

import com.h.a.z.u.u.PluginUtils;

/**
 * Singleton that holds the game's activity, opens pages and records events. Events go to the log.
 */
public class Facade {
	private Facade() {}
	private static final Facade instance = new Facade();
	public static Facade Instance(){return instance;}
	Activity activity;

	/**
	 * The game hands its activity here before it asks for any ad.
	 */
	public void init(Activity activity) {
		this.activity = activity;
	}

	public Activity getActivity() {
		return activity;
	}

	public void showInWebView(String url) {
		activity.startActivity(new Intent(activity, HlFrontActivity.class).setData(Uri.parse(url)));
	}

	public void trackEvent(String category, String action, long value) {
		PluginUtils.println("trackEvent " + category + " " + action + " " + value);
	}
}
