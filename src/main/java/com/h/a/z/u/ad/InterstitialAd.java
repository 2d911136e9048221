/*
 * Routes each interstitial request by game moment. showAtPosition reads the mode set for that
 * AD_POS in PluginConfig and either hands the request to another presenter, setting currentIndex
 * to -1, or picks a slot in the static ads array and shows it wrapped in an InterstitialListener
 * that tracks events. Slots 2 and 3 hold the same Admob instance as slot 0, so lifecycle calls
 * that fan out over the array reach that instance three times.
 */
package com.h.a.z.u.ad;

import android.app.Activity;
import android.content.Intent;

import com.h.a.z.u.Facade;
import com.h.a.z.u.HlFrontActivity;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.solo.SoloHelper;
import com.h.a.z.u.u.PluginUtils;

import java.util.Random;

import org.json.JSONObject;

public class InterstitialAd extends AbsAndroidAd {

	/**
	 * Static, so every InterstitialAd shares these slots; slot 1 holds the cross-promo instance.
	 */
	static final AdContract[] ads = new AdContract[4];
	/**
	 * Starts at 0 for a new object; -1 means the last request was handled outside the array.
	 */
	int currentIndex;

	@Override
	public void init(Activity activity, JSONObject info, IAdListener listener) {
		super.init(activity, info, listener);
		// isLoaded is true whenever the static array exists, so each init first resets every slot
		// and then initialises it again.
		if (this.isLoaded())
			reset();
		ads[0] = AdmobInterstitialAd.getInstance();
		ads[1]= CrossPromoAd.getInstance();
		ads[3]=ads[2]=ads[0];
		for (AdContract ad : ads) {
			if (ad != null)
				ad.init(activity, info, listener);
			else
				PluginUtils.println("The type of 3 ad has now instantiation!");
		}
		onStart();
	}

	@Override
	public void showWithListener(final boolean isShow, IAdListener listener,Object ... params) {
		// After a mode that was handled elsewhere, a show call does nothing here.
		if (currentIndex < 0)
			return;
		super.showWithListener(isShow, listener);
		ads[currentIndex].showWithListener(isShow, listener);
	}

	public void showAtPosition(final boolean isShow, IAdListener listener,IAd.AD_POS adPos) {
		PluginConfig.INTERSTITIAL_MODE mode;
		// adPos must be non-null, because switching on a null enum throws NullPointerException;
		// positions without a case use the START_AD setting.
		switch (adPos) {
		case GAME_CUSTOM:
			mode = PluginConfig.INTERSTITIAL_MODE.valueOf(PluginConfig
					.getSetting(PluginConfig.SETTING_IDX.CUSTOM_AD));
			break;
		case GAME_EXIT:
			mode = PluginConfig.INTERSTITIAL_MODE.valueOf(PluginConfig
					.getSetting(PluginConfig.SETTING_IDX.EXIT_AD));
			break;
		case GAME_PASSLEVEL:
			mode = PluginConfig.INTERSTITIAL_MODE.valueOf(PluginConfig
					.getSetting(PluginConfig.SETTING_IDX.PASSLEVEL_AD));
			break;
		case GAME_PAUSE:
			mode = PluginConfig.INTERSTITIAL_MODE.valueOf(PluginConfig
					.getSetting(PluginConfig.SETTING_IDX.PAUSE_AD));
			break;
		case GAME_START:
			mode = PluginConfig.INTERSTITIAL_MODE.valueOf(PluginConfig
					.getSetting(PluginConfig.SETTING_IDX.START_AD));
			break;
		default:
			mode = PluginConfig.INTERSTITIAL_MODE.valueOf(PluginConfig
					.getSetting(PluginConfig.SETTING_IDX.START_AD));
		}

		switch (mode) {
		case DISABLE:
			this.currentIndex = -1;
			break;
		case MYAD_FULL:
			MyAd.getInstance().showFullAtPosition(true,listener, adPos);
			this.currentIndex = -1;
			break;
		case MY:
			MyAd.getInstance().showAtPosition(true,listener, adPos);
			this.currentIndex = -1;
			break;
		case WEBVIEW:
			Facade.Instance().showInWebView(PluginConfig.HLAD_URL);
			Facade.Instance().trackEvent(adPos.toString(), PluginConfig.HLAD_URL, 0L);
			this.currentIndex = -1;
			break;
		case MESSAGEBOX:
			if (activity != null)
				activity.runOnUiThread(new MessageBoxRunnable(this,listener));
			this.currentIndex = -1;
			break;
		case HL_FRONT:
			if (activity != null) {
				activity.startActivityForResult(
						new Intent(activity,
								HlFrontActivity.class)
								.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK), 1);
			}
			this.currentIndex = -1;
			break;
		case SOLO_AD:
			SoloHelper.gotoGooglePlay(new SoloAdListener(this));
			this.currentIndex = -1;
			break;
		case ADMOB:
			this.currentIndex = 0;
			break;
		case CHARTBOOST:
			this.currentIndex = 1;
			break;
		case ADCOLONY_VIDEO:
			this.currentIndex = 2;
			break;
		case CHARTBOOST_VIDEO:
			this.currentIndex = 3;
			break;
		default:
			// Picks a random slot from 0 to 3. Example: 73462 % 4 = 2, the Admob slot; a slot that
			// does not report loaded falls back to slot 0.
			currentIndex = new Random(System.currentTimeMillis())
					.nextInt(100000) % 4;
			if (!ads[currentIndex].isLoaded())
				currentIndex = 0;
			break;
		}

		// The wrapper captures currentIndex now, so events are tracked against the slot chosen for
		// this request.
		if (currentIndex >= 0)
			this.showWithListener(isShow, new InterstitialListener(this,adPos,listener));
		// On exit, MyAd is shown as well, whatever mode ran above.
		if (adPos == IAd.AD_POS.GAME_EXIT)
			MyAd.getInstance().showAtPosition(true,listener, adPos);
	}

	@Override
	public boolean isLoaded() {
		return ads != null;
	}

	@Override
	public void reset() {
		for (AdContract ad : ads) if (ad != null) ad.reset();
	}

	@Override
	public void onDestroy() {
		PluginUtils.println("Interstitial onDestroy");
		for (AdContract ad : ads) if (ad != null) ad.onDestroy();
	}

	@Override
	public void onPause() {
		PluginUtils.println("Interstitial onPause");
		for (AdContract ad : ads) if (ad != null) ad.onPause();
	}

	@Override
	public void onResume() {
		PluginUtils.println("Interstitial onResume");
		for (AdContract ad : ads) if (ad != null) ad.onResume();
	}

	@Override
	public void onStart() {
		PluginUtils.println("Interstitial onStart");
		for (AdContract ad : ads) if (ad != null) ad.onStart();
	}

	@Override
	public void onStop() {
		PluginUtils.println("Interstitial onStop");
		for (AdContract ad : ads) if (ad != null) ad.onStop();
	}
}
