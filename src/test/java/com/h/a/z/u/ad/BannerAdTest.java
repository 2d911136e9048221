/*
 * Robolectric tests of BannerAd: each one inits the banner with a JSON config and Recorder,
 * advances the main looper's clock with idle so ad answers and timers run, then checks Recorder's
 * events and the banner's views.
 */
package com.h.a.z.u.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Context;
import android.net.ConnectivityManager;
import android.os.Looper;
import android.view.View;
import android.widget.RelativeLayout;

import com.h.a.z.u.df.PluginConfig;

import java.time.Duration;
import java.util.Arrays;
import java.util.Collections;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BannerAdTest {
	Activity activity;
	final Recorder recorder = new Recorder();
	final BannerAd banner = new BannerAd();

	@Before
	public void setUp() {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		// BANNER is stored counting from 1, so ordinal + 1 picks MIDDLE_BOTTOM; 0 would mean no
		// banner.
		PluginConfig.setSetting(PluginConfig.SETTING_IDX.BANNER, IAd.AD_POS.MIDDLE_BOTTOM.ordinal() + 1);
	}

	private void init(String config) throws Exception {
		banner.init(activity, new JSONObject(config), recorder);
	}

	private static void idle(long millis) {
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
	}

	@Test
	public void loadsAndShowsAtTheBannerPosition() throws Exception {
		init("{admob_id:'unit'}");
		idle(1000);
		// Within a second the load answers and the banner shows once at MIDDLE_BOTTOM, with no
		// other callback.
		assertEquals(Arrays.asList("show[]"), recorder.events);
		assertNotNull(banner.rootLayout.getParent());
		assertEquals(View.VISIBLE, banner.rootLayout.getVisibility());
		assertEquals(banner.container, banner.adView.getParent());
		assertEquals(RelativeLayout.TRUE, banner.layoutParams.getRule(RelativeLayout.ALIGN_PARENT_BOTTOM));
		assertEquals(RelativeLayout.TRUE, banner.layoutParams.getRule(RelativeLayout.CENTER_HORIZONTAL));
	}

	@Test
	public void showBeforeLoadingHides() throws Exception {
		init("{admob_id:'unit'}");
		// Asked before the load answer has run, the show reports a hide and leaves the layout
		// invisible.
		banner.showWithListener(true, recorder);
		assertEquals(Arrays.asList("hide[]"), recorder.events);
		assertEquals(View.INVISIBLE, banner.rootLayout.getVisibility());
	}

	@Test
	public void offlineBuildsNothing() throws Exception {
		// With no active network, isNetworkAvailable is false; no ad view is built and no callback
		// fires.
		shadowOf((ConnectivityManager) activity.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
		init("{admob_id:'unit'}");
		idle(1000);
		banner.showWithListener(true, recorder);
		assertNull(banner.adView);
		assertEquals(Collections.emptyList(), recorder.events);
	}

	@Test
	public void refreshesAfterTheInterval() throws Exception {
		init("{admob_id:'unit',admob_interval:2000}");
		idle(1000);
		// The next load fails, so the refresh shows as a failure.
		banner.adView.setAdUnitId("");
		// Shown at 500 ms, so the refresh comes at 2500 ms.
		idle(1400);
		// 1000 + 1400 = 2400 ms is still before the refresh, so only the first show is recorded.
		assertEquals(Arrays.asList("show[]"), recorder.events);
		idle(200);
		// At 2600 ms the refresh has run and its load has failed with code 1.
		assertEquals(Arrays.asList("show[]", "failed[1]"), recorder.events);
	}

	@Test
	public void closeButtonShowsWithAdmobCloseAndHides() throws Exception {
		init("{admob_id:'unit',admob_close:1}");
		idle(1000);
		assertEquals(View.VISIBLE, banner.closeButton.getVisibility());
		banner.closeButton.performClick();
		assertEquals(View.INVISIBLE, banner.rootLayout.getVisibility());
		// Hiding leaves timerId at -1, TimerManager's mark for no timer.
		assertEquals(-1, banner.timerId);
		banner.adView.setAdUnitId("");
		// Two minutes with a failing unit id record no failure, so no refresh runs after the
		// close.
		idle(120000);
		assertEquals(Arrays.asList("show[]"), recorder.events);
	}

	@Test
	public void rebuildsForANewActivityAfterDestroy() throws Exception {
		init("{admob_id:'unit',admob_close:1}");
		idle(1000);
		banner.onDestroy();
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		init("{admob_id:'unit',admob_close:1}");
		idle(1000);
		assertEquals(Arrays.asList("show[]", "show[]"), recorder.events);
		// After onDestroy, a second init builds a new ad view on the new activity and shows again.
		assertEquals(activity, banner.adView.getContext());
		assertEquals(banner.container, banner.closeButton.getParent());
	}

	@Test
	public void emptyAdmobIdFails() throws Exception {
		init("{admob_id:''}");
		idle(1000);
		// An empty admob_id makes the load fail with code 1, and nothing is shown.
		assertEquals(Arrays.asList("failed[1]"), recorder.events);
	}
}
