// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): a banner view that shows a plain
// coloured box of the asked size and reports a click as onAdOpened.
package com.google.android.gms.ads.doubleclick;

import android.content.Context;
import android.graphics.Color;
import android.util.DisplayMetrics;
import android.view.View;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdSize;

public class PublisherAdView extends View implements View.OnClickListener {
	String adUnitId = "";
	AdListener listener;

	public PublisherAdView(Context context) {
		super(context);
		setBackgroundColor(Color.rgb(46, 125, 50));
		setOnClickListener(this);
	}

	public void setAdUnitId(String adUnitId) {
		this.adUnitId = adUnitId;
	}

	public void setAdSizes(AdSize... sizes) {
		DisplayMetrics metrics = getResources().getDisplayMetrics();
		setMinimumWidth(sizes[0].width < 0 ? metrics.widthPixels : (int) (sizes[0].width * metrics.density));
		setMinimumHeight((int) (sizes[0].height * metrics.density));
	}

	public void setAdListener(AdListener listener) {
		this.listener = listener;
	}

	public void loadAd(PublisherAdRequest request) {
		PublisherAdRequest.answer(adUnitId, listener);
	}

	public void destroy() {
		listener = null;
	}

	public void pause() {}

	public void resume() {}

	@Override
	public void onClick(View v) {
		if (listener != null)
			listener.onAdOpened();
	}
}
