package com.h.a.z.u.ad;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * The game's listener in tests: records each callback as its name and arguments, such as "failed[1]".
 */
class Recorder implements IAdListener {
	final List<String> events = new ArrayList<String>();

	@Override
	public void onAdClick(Object... params) {
		events.add("click" + Arrays.toString(params));
	}

	@Override
	public void onAdHide(Object... params) {
		events.add("hide" + Arrays.toString(params));
	}

	@Override
	public void onAdFailed(Object... params) {
		events.add("failed" + Arrays.toString(params));
	}

	@Override
	public void onAdShow(Object... params) {
		events.add("show" + Arrays.toString(params));
	}
}
