/*
 * Both public methods hand show a MyAdListener built from this, the position and the caller's
 * listener, and differ only in full, which picks a fullscreen dialog theme. show posts all its
 * work to the UI thread: it dismisses the current dialog, stops there when isShow is false, loads
 * the image, and wires dismiss to onAdHide and an image click to onAdClick, the house-ad page and
 * a dismiss.
 */
package com.h.a.z.u.ad;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.widget.ImageView;

import com.h.a.z.u.Facade;
import com.h.a.z.u.df.PluginConfig;

import java.io.IOException;
import java.io.InputStream;

/**
 * Singleton house ad: the image assets/raw/a_r_myad.png in a dialog on Facade's activity. Only one
 * shows at a time; a new show replaces it.
 */
public class MyAd {
	private MyAd() {}
	private static final MyAd instance = new MyAd();
	public static MyAd getInstance(){return instance;}
	Dialog dialog;

	public void showAtPosition(boolean isShow, IAdListener listener, IAd.AD_POS pos) {
		show(isShow, new MyAdListener(this, pos, listener), false);
	}

	public void showFullAtPosition(boolean isShow, IAdListener listener, IAd.AD_POS pos) {
		show(isShow, new MyAdListener(this, pos, listener), true);
	}

	private void show(final boolean isShow, final IAdListener listener, final boolean full) {
		// Facade.init must have run; a null activity throws here.
		final Activity activity = Facade.Instance().getActivity();
		activity.runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// Dismissing the old dialog fires its own onAdHide, so a replaced ad still reports
				// a hide.
				if (dialog != null)
					dialog.dismiss();
				dialog = null;
				if (!isShow)
					return;
				ImageView image = new ImageView(activity);
				try (InputStream in = activity.getAssets().open("raw/a_r_myad.png")) {
					image.setImageDrawable(new BitmapDrawable(activity.getResources(), in));
				} catch (IOException e) {
					// A missing or unreadable asset sends the IOException to the listener, and no
					// dialog is kept.
					listener.onAdFailed(e);
					return;
				}
				final Dialog shown = full ? new Dialog(activity, android.R.style.Theme_NoTitleBar_Fullscreen) : new Dialog(activity);
				shown.setContentView(image);
				shown.setOnDismissListener(new DialogInterface.OnDismissListener() {
					@Override
					public void onDismiss(DialogInterface d) {
						listener.onAdHide();
					}
				});
				image.setOnClickListener(new View.OnClickListener() {
					@Override
					public void onClick(View v) {
						listener.onAdClick();
						Facade.Instance().showInWebView(PluginConfig.HLAD_URL);
						// This dismiss fires onAdHide, so a click reports click, then hide.
						shown.dismiss();
					}
				});
				shown.show();
				dialog = shown;
				listener.onAdShow();
			}
		});
	}
}
