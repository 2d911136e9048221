package com.h.a.z.u.ad;

import com.h.a.z.u.df.PluginConfig;
import com.h.a.z.u.u.TimerManager;

/**
 * Fires once after a load: a BANNER setting above 0 shows the banner at that position.
 */
class BannerLoadedTask implements TimerManager.TimerListener {
	final BannerAd banner;

	BannerLoadedTask(BannerAd banner) {
		this.banner = banner;
	}

	@Override
	public void onTimer(int event, Object param) {
		int bannerSetting = PluginConfig.getSetting(PluginConfig.SETTING_IDX.BANNER);
		if (bannerSetting > 0)
			banner.showAtPosition(true, banner.listener, IAd.AD_POS.valueOf(bannerSetting));
	}
}
