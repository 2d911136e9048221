/*
 * Base for the ad types here: init stores the activity, config and listener that subclasses read,
 * show and showWithListener replace that listener, and reset, which onDestroy calls, drops all
 * three references.
 */
package com.h.a.z.u.ad;

import android.app.Activity;

import org.json.JSONObject;

public abstract class AbsAndroidAd implements AdContract {
	protected IAdListener listener;
	protected Activity activity;
	protected JSONObject adConfig;

	/**
	 * Public so listener classes in this package, such as AdmobInterstitialListener, can mark the
	 * owner loaded.
	 */
	public boolean loaded=false;
	

	@Override
	public void init(Activity activity, JSONObject adInfo, IAdListener listener) {
		this.activity=activity;
		this.adConfig=adInfo;
		this.listener=listener;
	}
	
	public void show(boolean isShow){
		this.showWithListener(isShow,null);
	}
	
	
	@Override
	public void showWithListener(boolean isShow, IAdListener listener,Object ... params) {
		this.listener=listener;
	}
	@Override
	public boolean isLoaded() {
		return loaded;
	}

	@Override
	public String getType() {
		return "";
	}

	@Override
	public void reset() {
		activity=null;
		adConfig=null;
		listener=null;
	}

	@Override
	public void onDestroy() {
		reset();
	}

	@Override
	public void onPause() {
		
	}

	@Override
	public void onResume() {
		
	}

	@Override
	public void onStart() {
	
	}

	@Override
	public void onStop() {
		
	}

}
