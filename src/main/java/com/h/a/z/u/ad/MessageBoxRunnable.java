/*
 * Builds a two-button dialog on the ad's activity and serves as the handler for both buttons,
 * telling them apart by the which code.
 */
package com.h.a.z.u.ad;

import android.app.AlertDialog;
import android.content.DialogInterface;

import com.h.a.z.u.Facade;
import com.h.a.z.u.df.PluginConfig;

/**
 * Asks whether to see more games. OK is a click and opens the house-ad page; Cancel is a hide.
 */
class MessageBoxRunnable implements Runnable, DialogInterface.OnClickListener {
	final InterstitialAd ad;
	final IAdListener listener;

	MessageBoxRunnable(InterstitialAd ad, IAdListener listener) {
		this.ad = ad;
		this.listener = listener;
	}

	@Override
	public void run() {
		new AlertDialog.Builder(ad.activity)
				.setMessage("Do you want to see more games?")
				.setPositiveButton(android.R.string.ok, this)
				.setNegativeButton(android.R.string.cancel, this)
				.show();
		// onAdShow fires as soon as the dialog is up, before the user picks anything.
		if (listener != null)
			listener.onAdShow();
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		if (which == DialogInterface.BUTTON_POSITIVE) {
			if (listener != null)
				listener.onAdClick();
			// This goes through Facade's activity, so Facade.init must have run; a null activity
			// there throws.
			Facade.Instance().showInWebView(PluginConfig.HLAD_URL);
		} else if (listener != null)
			listener.onAdHide();
	}
}
