// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): an ad request, and its answer.
package com.google.android.gms.ads.doubleclick;

import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.ads.AdListener;

public final class PublisherAdRequest {
	private PublisherAdRequest() {}

	/**
	 * Answers on the main looper, not at once: an empty ad unit id fails with code 1, any other
	 * loads.
	 */
	static void answer(final String adUnitId, final AdListener listener) {
		new Handler(Looper.getMainLooper()).post(new Runnable() {
			@Override
			public void run() {
				if (listener == null)
					return;
				if (adUnitId.isEmpty())
					listener.onAdFailedToLoad(1);
				else
					listener.onAdLoaded();
			}
		});
	}

	public static final class Builder {
		public PublisherAdRequest build() {
			return new PublisherAdRequest();
		}
	}
}
