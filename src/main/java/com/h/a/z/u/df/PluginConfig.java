package com.h.a.z.u.df;

/**
 * The game's settings, one int each, all 0 at start: the banner position (IAd.AD_POS counted from
 * 1, 0 for none) and an INTERSTITIAL_MODE for each game position.
 */
public class PluginConfig {
	public static final String HLAD_URL = "file:///android_asset/raw/hlad.html";

	public enum SETTING_IDX {
		BANNER, START_AD, PAUSE_AD, PASSLEVEL_AD, EXIT_AD, CUSTOM_AD
	}

	public enum INTERSTITIAL_MODE {
		DISABLE, ADMOB, CHARTBOOST, ADCOLONY_VIDEO, CHARTBOOST_VIDEO, MYAD_FULL, MY, WEBVIEW, MESSAGEBOX, HL_FRONT,
		SOLO_AD, RANDOM;

		public static INTERSTITIAL_MODE valueOf(int i) {
			return values()[i];
		}
	}

	static final int[] settings = new int[SETTING_IDX.values().length];

	public static int getSetting(SETTING_IDX idx) {
		return settings[idx.ordinal()];
	}

	public static void setSetting(SETTING_IDX idx, int value) {
		settings[idx.ordinal()] = value;
	}
}
