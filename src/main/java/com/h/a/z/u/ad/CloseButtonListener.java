/*
 * Hides the banner it holds whenever the view it listens to is clicked.
 */
package com.h.a.z.u.ad;

import android.view.View;

class CloseButtonListener implements View.OnClickListener {
	final BannerAd banner;

	CloseButtonListener(BannerAd banner) {
		this.banner = banner;
	}

	@Override
	public void onClick(View v) {
		banner.hide();
	}
}
