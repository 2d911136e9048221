package com.h.a.z.u.ad;

public interface IAd {
	/**
	 * Banner positions on the screen, then game positions for interstitials.
	 */
	enum AD_POS {
		LEFT_TOP, LEFT_MIDDLE, LEFT_BOTTOM, MIDDLE_TOP, MIDDLE_MIDDLE, MIDDLE_BOTTOM, RIGHT_TOP, RIGHT_MIDDLE,
		RIGHT_BOTTOM, GAME_START, GAME_PAUSE, GAME_PASSLEVEL, GAME_EXIT, GAME_CUSTOM;

		/**
		 * Counts from 1; 0 gives null, the BANNER setting's "no banner".
		 */
		public static AD_POS valueOf(int i) {
			return i == 0 ? null : values()[i - 1];
		}
	}
}
