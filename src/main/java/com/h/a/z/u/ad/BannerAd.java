/*
 * Shows a Publisher banner and a close button in a FrameLayout, inside a RelativeLayout laid over
 * the activity's content. init builds the views and starts the request, and must run first:
 * showWithListener returns at once while rootLayout is null. setPosition turns an AD_POS into
 * alignment rules, attachViews re-adds the view tree on each visible show, and TimerManager
 * carries the load task and the refresh task whose id is kept in timerId. The loaded flag gates
 * display, the close button and refresh scheduling.
 */
package com.h.a.z.u.ad;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.graphics.drawable.BitmapDrawable;
import android.view.Gravity;
import android.view.View;
import android.view.WindowManager;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.RelativeLayout;

import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.doubleclick.PublisherAdRequest;
import com.google.android.gms.ads.doubleclick.PublisherAdView;
import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.PluginUtils;
import com.h.a.z.u.u.TimerManager;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

import org.json.JSONObject;

public class BannerAd extends AbsAndroidAd {

	short timerId = -1;
	PublisherAdView adView;
	RelativeLayout rootLayout;
	RelativeLayout.LayoutParams layoutParams;
	FrameLayout.LayoutParams closeParams;
	WindowManager.LayoutParams windowParams;
	FrameLayout container;
	ImageButton closeButton;
	IAd.AD_POS position = IAd.AD_POS.LEFT_TOP;

	private void setPosition(final IAd.AD_POS adPos) {
		// Skips rebuilding when the position is unchanged; null always falls through and maps to
		// MIDDLE_TOP.
		if (adPos == position && adPos != null)
			return;

		this.position = (adPos == null ? IAd.AD_POS.MIDDLE_TOP : adPos);
		layoutParams = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.WRAP_CONTENT,
				RelativeLayout.LayoutParams.WRAP_CONTENT);
		
		// Each case adds a horizontal and a vertical rule, except MIDDLE_MIDDLE, which centres on
		// both axes; any other position, such as the GAME_ ones, gets the LEFT_TOP rules.
		switch (position) {
		case LEFT_BOTTOM:
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
					RelativeLayout.TRUE);
			break;
		case LEFT_MIDDLE:
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL,
					RelativeLayout.TRUE);
			break;
		case LEFT_TOP:
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,
					RelativeLayout.TRUE);
			break;
		case MIDDLE_MIDDLE:
			layoutParams.addRule(RelativeLayout.CENTER_IN_PARENT,
					RelativeLayout.TRUE);
			break;
		case RIGHT_BOTTOM:
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
					RelativeLayout.TRUE);
			break;
		case RIGHT_MIDDLE:
			layoutParams.addRule(RelativeLayout.CENTER_VERTICAL,
					RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.TRUE);
			break;
		case RIGHT_TOP:
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT,
					RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,
					RelativeLayout.TRUE);
			break;
		case MIDDLE_BOTTOM:
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
					RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_BOTTOM,
					RelativeLayout.TRUE);
			break;
		case MIDDLE_TOP:
			layoutParams.addRule(RelativeLayout.CENTER_HORIZONTAL,
					RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,
					RelativeLayout.TRUE);
			break;
		default:
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_LEFT,
					RelativeLayout.TRUE);
			layoutParams.addRule(RelativeLayout.ALIGN_PARENT_TOP,
					RelativeLayout.TRUE);
		}
	}

	private void attachViews() {
		// Without an activity there is no window to attach to, so the call does nothing.
		if(activity==null) return;
		try {
			if (rootLayout.getParent() == null)
				activity.getWindow()
						.addContentView(rootLayout, windowParams);

			// Each child is detached before it is re-added because Android's addView throws when a
			// view already has a parent; re-adding also applies the current layoutParams after a
			// position change.
			if (container.getParent() != null)
				rootLayout.removeView(container);
			this.rootLayout.addView(container, layoutParams);

			if (adView.getParent() != null)
				container.removeView(adView);
			container.addView(adView);

			if (closeButton.getParent() != null)
				container.removeView(closeButton);
			container.addView(closeButton, closeParams);

			updateCloseButton();

			rootLayout.bringToFront();
			rootLayout.bringChildToFront(container);
		} catch (Exception e) {
			e.printStackTrace();
		}
	}

	final void startLoadTimer() {
		// Nothing to do once loaded with a refresh task already registered.
		if (loaded && timerId >= 0)
			return;
		// Cancels any pending task, schedules a BannerLoadedTask, and clears timerId so the next
		// scheduleRefresh registers a fresh refresh task.
		synchronized (this) {
			if (timerId >= 0)
				TimerManager.removeEventListener(timerId);
			TimerManager.addEventListener(new BannerLoadedTask(this),500,(byte) 1,0,null);
			loaded = true;
			timerId = -1;
		}
	}

	private void updateCloseButton() {
		if (closeButton != null && loaded) {
			// admob_close defaults to 0, which keeps the button in place but invisible; any
			// positive value shows it.
			closeButton.setVisibility((adConfig.optInt("admob_close",0)>0?View.VISIBLE:View.INVISIBLE));
		}
	}

	@SuppressLint("NewApi")
	private void createCloseButton() {
		// Created once, and again after a reset. If the asset cannot be opened, closeParams stays
		// null and no click handler is set.
		if (closeButton == null) {
			closeButton = new ImageButton(activity);

			try (InputStream in = activity.getAssets().open("raw/a_r_adclose.png")) {
				BitmapDrawable drawable = new BitmapDrawable(activity.getResources(), in);
				closeButton.setBackgroundDrawable(drawable);
				closeParams = new FrameLayout.LayoutParams(
						FrameLayout.LayoutParams.WRAP_CONTENT,
						FrameLayout.LayoutParams.WRAP_CONTENT);
				closeParams.gravity = Gravity.RIGHT;
				closeButton.setOnClickListener(new CloseButtonListener(this));
			} catch (IOException e) {
				e.printStackTrace();
			}
		}
	}

	private void scheduleRefresh() {
		// Runs only once the banner is loaded and no refresh task is registered, so repeated shows
		// do not stack timers.
		if (loaded && timerId < 0) {
			// When no position has been set yet, it is taken from the BANNER setting in
			// PluginConfig.
			if(layoutParams==null) setPosition(IAd.AD_POS.valueOf(PluginConfig
					.getSetting(PluginConfig.SETTING_IDX.BANNER)));
			if (timerId >= 0)
				TimerManager.removeEventListener(timerId);
			// The id is kept so that hide can cancel the task; admob_interval defaults to 60000.
			this.timerId = TimerManager.addEventListener(
					new BannerRefreshTask(this),
					adConfig.optInt("admob_interval",60000),(byte) 2, 1,null);
		}
	}

	@Override
	public void init(Activity activity, JSONObject adInfo,
			IAdListener listener) {
		super.init(activity, adInfo, listener);
		
		// Returns before building anything when already loaded or offline, leaving rootLayout as
		// it was, possibly null.
		if (loaded || !PluginUtils.isNetworkAvailable(activity))
			return;
		
		TimerManager.Init(activity);
		if (adView != null)
			adView.destroy();
		adView = new PublisherAdView(activity);
		adView.setAdUnitId(adInfo.optString("admob_id",""));
		adView.setAdSizes(AdSize.BANNER);
		// admob_smart defaults to 1, so by default each init picks BANNER or SMART_BANNER with
		// equal odds, while 0 keeps BANNER. Example: nextInt returns 37, which is below 50, so
		// BANNER is kept.
		if (adInfo.optInt("admob_smart", 1) > 0) {
			if (new Random().nextInt(100) < 50)
				adView.setAdSizes(AdSize.BANNER);
			else
				adView.setAdSizes(AdSize.SMART_BANNER);
		}
		adView.setAdListener(new BannerAdListener(this, listener,activity,adInfo));
		rootLayout = new RelativeLayout(activity.getApplicationContext());
		windowParams = new WindowManager.LayoutParams();
		container = new FrameLayout(activity);

		// Clearing position first defeats the unchanged-position shortcut in setPosition, so
		// layoutParams are rebuilt for the kept position.
		IAd.AD_POS tmpPos = this.position;
		this.position = null;
		setPosition(tmpPos);
		createCloseButton();
		adView.loadAd(new PublisherAdRequest.Builder().build());
	}

	public void showAtPosition(final boolean isShow, IAdListener listener,
			final IAd.AD_POS adPos) {
		setPosition(adPos);
		this.showWithListener(isShow, listener);
	}

	@Override
	public void showWithListener(final boolean isShow, IAdListener listener,Object ... params) {
		if (rootLayout == null)
			return;

		// Once the banner is loaded, the refresh timer is scheduled by hide calls as well as by
		// visible shows.
		super.showWithListener(isShow, listener);
		scheduleRefresh();

		PluginUtils.println("Show Banner Ad = " + isShow + " , isLoaded = "
				+ loaded);
		// Before loading completes, a show request takes the hide branch and reports onAdHide.
		if (isShow && loaded) {
			attachViews();
			rootLayout.setVisibility(View.VISIBLE);
			if (listener != null)
				listener.onAdShow();
		} else {
			rootLayout.setVisibility(View.INVISIBLE);
			if (listener != null)
				listener.onAdHide();
		}
	}

	@Override
	public final boolean isLoaded() {
		// Reports true whatever the loaded field holds; showWithListener checks loaded itself
		// before displaying.
		return true;
	}

	@Override
	public void reset() {
		if (adView != null)
			adView.destroy();
		// Lets the next init rebuild the banner, and its close button, for a new activity.
		loaded = false;
		closeButton = null;
		super.reset();
	}

	@Override
	public void onPause() {
		if (adView != null)
			adView.pause();
		super.onPause();
	}

	@Override
	public void onResume() {
		if (adView != null)
			adView.resume();

		// A positive BANNER setting, converted to an AD_POS, re-shows the banner there on resume;
		// zero or less leaves it as it was.
		int bannerSetting = PluginConfig.getSetting(PluginConfig.SETTING_IDX.BANNER);
		if (bannerSetting > 0)
			this.showAtPosition(true, listener,
					IAd.AD_POS.valueOf(bannerSetting));
	}

	public void hide() {
		// Hides first, then cancels the refresh task and clears timerId so that a later show can
		// schedule a new one.
		this.show(false);
		if (timerId >= 0)
			TimerManager.removeEventListener(timerId);
		timerId = -1;
	}

}
