/*
 * Wires the plug-in into a game activity. onCreate inits Facade first, writes every setting, inits
 * the banner and the interstitial from one JSON config and asks for the GAME_START ad. The
 * lifecycle overrides pass pause, resume and destroy on to both ads. The test builds the activity,
 * idles the main looper for two seconds so loads and timers run, then prints each HlPlugin log
 * line.
 */
package com.h.a.z.u.example;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.os.Bundle;
import android.os.Looper;

import com.h.a.z.u.Facade;
import com.h.a.z.u.ad.BannerAd;
import com.h.a.z.u.ad.IAd;
import com.h.a.z.u.ad.InterstitialAd;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.df.PluginConfig.INTERSTITIAL_MODE;
import com.h.a.z.u.df.PluginConfig.SETTING_IDX;
import com.h.a.z.u.u.PluginUtils;

import java.time.Duration;

import org.json.JSONException;
import org.json.JSONObject;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

/**
 * The start: a game's Activity that does the game's part, with Robolectric as its Android host. Run
 * it with mvn -q test -Dtest=Example; it prints what the plug-in logged.
 */
@RunWith(RobolectricTestRunner.class)
public class Example {

	public static class GameActivity extends Activity {
		final BannerAd banner = new BannerAd();
		final InterstitialAd interstitial = new InterstitialAd();

		@Override
		protected void onCreate(Bundle savedInstanceState) {
			super.onCreate(savedInstanceState);
			// Facade goes first, because the house ad, the message-box page and the store link all
			// use its activity.
			Facade.Instance().init(this);
			// BANNER counts from 1, so ordinal + 1 is MIDDLE_BOTTOM; the other settings store mode
			// ordinals.
			PluginConfig.setSetting(SETTING_IDX.BANNER, IAd.AD_POS.MIDDLE_BOTTOM.ordinal() + 1);
			PluginConfig.setSetting(SETTING_IDX.START_AD, INTERSTITIAL_MODE.ADMOB.ordinal());
			PluginConfig.setSetting(SETTING_IDX.PAUSE_AD, INTERSTITIAL_MODE.MY.ordinal());
			PluginConfig.setSetting(SETTING_IDX.PASSLEVEL_AD, INTERSTITIAL_MODE.MESSAGEBOX.ordinal());
			PluginConfig.setSetting(SETTING_IDX.EXIT_AD, INTERSTITIAL_MODE.DISABLE.ordinal());
			PluginConfig.setSetting(SETTING_IDX.CUSTOM_AD, INTERSTITIAL_MODE.WEBVIEW.ordinal());
			try {
				JSONObject config = new JSONObject().put("admob_id", "banner-unit")
						.put("admob_interstitial_id", "interstitial-unit").put("admob_close", 1);
				// Both ads get a null listener, so the test's output is the log alone.
				banner.init(this, config, null);
				interstitial.init(this, config, null);
			} catch (JSONException e) {
				throw new IllegalStateException(e);
			}
			interstitial.showAtPosition(true, null, IAd.AD_POS.GAME_START);
		}

		@Override
		protected void onPause() {
			// The ads pause before super.onPause, resume after super.onResume and are destroyed
			// before super.onDestroy.
			banner.onPause();
			interstitial.onPause();
			super.onPause();
		}

		@Override
		protected void onResume() {
			super.onResume();
			banner.onResume();
			interstitial.onResume();
		}

		@Override
		protected void onDestroy() {
			banner.onDestroy();
			interstitial.onDestroy();
			super.onDestroy();
		}
	}

	@Test
	public void run() {
		Robolectric.buildActivity(GameActivity.class).setup();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(2));
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(PluginUtils.TAG))
			System.out.println(item.msg);
	}
}
