/*
 * Robolectric tests of InterstitialAd: each sets one slot's INTERSTITIAL_MODE, asks for the ad at
 * the matching game position with Recorder as listener and idles the main looper. It then reads
 * the outcome from Facade's trackEvent lines in the log, from Recorder's events and from the next
 * activity the shadow saw started. setUp gives Facade the activity and zeroes
 * AdmobInterstitialAd.lastShownTime, so the thirty-second limit starts clear in every test.
 */
package com.h.a.z.u.ad;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.webkit.WebView;

import com.h.a.z.u.Facade;
import com.h.a.z.u.HlFrontActivity;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.df.PluginConfig.INTERSTITIAL_MODE;
import com.h.a.z.u.df.PluginConfig.SETTING_IDX;
import com.h.a.z.u.u.PluginUtils;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class InterstitialAdTest {
	Activity activity;
	final Recorder recorder = new Recorder();
	final InterstitialAd ad = new InterstitialAd();

	@Before
	public void setUp() throws Exception {
		activity = Robolectric.buildActivity(Activity.class).setup().get();
		Facade.Instance().init(activity);
		AdmobInterstitialAd.lastShownTime = 0;
		// Inited with a null listener; the Recorder comes with each show request instead.
		ad.init(activity, new JSONObject("{admob_interstitial_id:'unit'}"), null);
	}

	private void show(IAd.AD_POS pos, SETTING_IDX setting, INTERSTITIAL_MODE mode) {
		// Settings hold the mode's ordinal, which INTERSTITIAL_MODE.valueOf turns back into the
		// mode.
		PluginConfig.setSetting(setting, mode.ordinal());
		ad.showAtPosition(true, recorder, pos);
		shadowOf(Looper.getMainLooper()).idle();
	}

	private static void click(View view) {
		view.performClick();
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * The events tracked so far, read from the log.
	 */
	private static List<String> tracked() {
		// A log line "trackEvent GAME_START ADMOB_SHOW 0" yields "GAME_START ADMOB_SHOW 0":
		// substring(11) drops the 11-character prefix, space included.
		List<String> events = new ArrayList<String>();
		for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(PluginUtils.TAG))
			if (item.msg.startsWith("trackEvent "))
				events.add(item.msg.substring(11));
		return events;
	}

	private Intent nextStarted() {
		return shadowOf(activity).getNextStartedActivity();
	}

	@Test
	public void admobShowsOncePerThirtySeconds() {
		show(IAd.AD_POS.GAME_START, SETTING_IDX.START_AD, INTERSTITIAL_MODE.ADMOB);
		assertEquals(Arrays.asList("GAME_START ADMOB_SHOW 0"), tracked());
		assertEquals(Arrays.asList("show[]"), recorder.events);
		// A second request right away falls inside the limit, so nothing more is tracked.
		show(IAd.AD_POS.GAME_START, SETTING_IDX.START_AD, INTERSTITIAL_MODE.ADMOB);
		assertEquals(1, tracked().size());
		// Moving the last show 30 s into the past lets the third request through.
		AdmobInterstitialAd.lastShownTime -= 30000L;
		show(IAd.AD_POS.GAME_START, SETTING_IDX.START_AD, INTERSTITIAL_MODE.ADMOB);
		assertEquals(2, tracked().size());
	}

	@Test
	public void admobShowIsTrackedForItsOwnSlotAfterALaterRequest() {
		PluginConfig.setSetting(SETTING_IDX.START_AD, INTERSTITIAL_MODE.ADMOB.ordinal());
		PluginConfig.setSetting(SETTING_IDX.PAUSE_AD, INTERSTITIAL_MODE.DISABLE.ordinal());
		// Both requests go out before idling; the track line must still name GAME_START, the slot
		// whose mode is ADMOB, and not the later GAME_PAUSE.
		ad.showAtPosition(true, recorder, IAd.AD_POS.GAME_START);
		ad.showAtPosition(true, recorder, IAd.AD_POS.GAME_PAUSE);
		shadowOf(Looper.getMainLooper()).idle();
		assertEquals(Arrays.asList("GAME_START ADMOB_SHOW 0"), tracked());
	}

	@Test
	public void disableShowsNothing() {
		show(IAd.AD_POS.GAME_PASSLEVEL, SETTING_IDX.PASSLEVEL_AD, INTERSTITIAL_MODE.DISABLE);
		assertEquals(Collections.emptyList(), tracked());
		assertEquals(Collections.emptyList(), recorder.events);
		assertNull(nextStarted());
	}

	@Test
	public void houseAdShowsInADialogAndItsClickOpensThePage() {
		show(IAd.AD_POS.GAME_PAUSE, SETTING_IDX.PAUSE_AD, INTERSTITIAL_MODE.MY);
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// MY gives a plain dialog without the fullscreen flag; MYAD_FULL below sets it.
		assertEquals(0, dialog.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_FULLSCREEN);
		// The first child of the dialog's content view is the house-ad image; clicking it tracks
		// the click, opens HLAD_URL and dismisses the dialog.
		click(((ViewGroup) dialog.findViewById(android.R.id.content)).getChildAt(0));
		assertEquals(Arrays.asList("GAME_PAUSE MYAD_SHOW 0", "GAME_PAUSE MYAD_CLICK 0"), tracked());
		// The hide comes from the dismiss that the click performs.
		assertEquals(Arrays.asList("show[]", "click[]", "hide[]"), recorder.events);
		assertFalse(dialog.isShowing());
		assertEquals(PluginConfig.HLAD_URL, nextStarted().getDataString());

		show(IAd.AD_POS.GAME_CUSTOM, SETTING_IDX.CUSTOM_AD, INTERSTITIAL_MODE.MYAD_FULL);
		assertTrue((ShadowDialog.getLatestDialog().getWindow().getAttributes().flags
				& WindowManager.LayoutParams.FLAG_FULLSCREEN) != 0);
		// Index 2 comes after the show and the click tracked for GAME_PAUSE.
		assertEquals("GAME_CUSTOM MYAD_SHOW 0", tracked().get(2));
	}

	@Test
	public void webViewOpensTheHouseAdPage() {
		show(IAd.AD_POS.GAME_START, SETTING_IDX.START_AD, INTERSTITIAL_MODE.WEBVIEW);
		Intent intent = nextStarted();
		assertEquals(HlFrontActivity.class.getName(), intent.getComponent().getClassName());
		assertEquals(PluginConfig.HLAD_URL, intent.getDataString());
		// For WEBVIEW the track line's action is the opened url itself.
		assertEquals(Arrays.asList("GAME_START " + PluginConfig.HLAD_URL + " 0"), tracked());
		// Starting HlFrontActivity with that intent must put its data url into the WebView.
		Activity front = Robolectric.buildActivity(HlFrontActivity.class, intent).setup().get();
		WebView webView = (WebView) ((ViewGroup) front.findViewById(android.R.id.content)).getChildAt(0);
		assertEquals(PluginConfig.HLAD_URL, shadowOf(webView).getLastLoadedUrl());
	}

	@Test
	public void messageBoxOkOpensThePageAndCancelHides() {
		show(IAd.AD_POS.GAME_START, SETTING_IDX.START_AD, INTERSTITIAL_MODE.MESSAGEBOX);
		click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE));
		// OK opens the house-ad page; Cancel starts nothing, which the null check below confirms.
		assertEquals(PluginConfig.HLAD_URL, nextStarted().getDataString());
		show(IAd.AD_POS.GAME_START, SETTING_IDX.START_AD, INTERSTITIAL_MODE.MESSAGEBOX);
		click(((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_NEGATIVE));
		assertEquals(Arrays.asList("show[]", "click[]", "show[]", "hide[]"), recorder.events);
		assertNull(nextStarted());
	}

	@Test
	public void hlFrontStartsTheFrontActivity() {
		show(IAd.AD_POS.GAME_START, SETTING_IDX.START_AD, INTERSTITIAL_MODE.HL_FRONT);
		Intent intent = nextStarted();
		assertEquals(HlFrontActivity.class.getName(), intent.getComponent().getClassName());
		assertTrue((intent.getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	@Test
	public void soloAdOpensTheStorePageOrReportsAnError() {
		show(IAd.AD_POS.GAME_START, SETTING_IDX.START_AD, INTERSTITIAL_MODE.SOLO_AD);
		assertEquals("market://details?id=" + activity.getPackageName(), nextStarted().getDataString());
		// From here on, the shadow only starts activities that resolve, so the market intent
		// throws ActivityNotFoundException and SoloHelper reports onError.
		shadowOf(activity.getApplication()).checkActivities(true);
		show(IAd.AD_POS.GAME_START, SETTING_IDX.START_AD, INTERSTITIAL_MODE.SOLO_AD);
		// A null Facade activity takes the other onError path, before any start.
		Facade.Instance().init(null);
		show(IAd.AD_POS.GAME_START, SETTING_IDX.START_AD, INTERSTITIAL_MODE.SOLO_AD);
		assertEquals(Arrays.asList("SOLO_AD LOADING 0", "SOLO_AD SUCCESS 0", "SOLO_AD LOADING 0", "SOLO_AD ERROR 0",
				"SOLO_AD LOADING 0", "SOLO_AD ERROR 0"), tracked());
		// SOLO_AD results reach only the track lines, never the Recorder.
		assertEquals(Collections.emptyList(), recorder.events);
	}

	@Test
	public void chartboostShowsTheCrossPromotion() {
		show(IAd.AD_POS.GAME_PAUSE, SETTING_IDX.PAUSE_AD, INTERSTITIAL_MODE.CHARTBOOST);
		assertEquals(HlFrontActivity.class.getName(), nextStarted().getComponent().getClassName());
		// CHARTBOOST is expected to start HlFrontActivity and to track CROSSPROMO_SHOW, the type
		// that CrossPromoAd reports.
		assertEquals(Arrays.asList("GAME_PAUSE CROSSPROMO_SHOW 0"), tracked());
	}

	@Test
	public void exitAlsoShowsTheHouseAd() {
		// Even with EXIT_AD set to DISABLE, GAME_EXIT is expected to show the house-ad dialog.
		show(IAd.AD_POS.GAME_EXIT, SETTING_IDX.EXIT_AD, INTERSTITIAL_MODE.DISABLE);
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(Arrays.asList("GAME_EXIT MYAD_SHOW 0"), tracked());
	}
}
