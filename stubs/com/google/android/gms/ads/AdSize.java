// Stand-in for the Google Mobile Ads SDK (an ad service, not served here): the banner sizes the plug-in asks for,
// in dp; a width of -1 is the screen's.
package com.google.android.gms.ads;

public final class AdSize {
	public static final AdSize BANNER = new AdSize(320, 50);
	public static final AdSize SMART_BANNER = new AdSize(-1, 50);

	public final int width;
	public final int height;

	private AdSize(int width, int height) {
		this.width = width;
		this.height = height;
	}
}
