package com.h.a.z.u.u;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

/**
 * Timers on the main looper. Type 1 fires once after the interval, type 2 every interval until
 * removed. Ids are never negative, so callers keep -1 for "no timer".
 */
public class TimerManager {

	public interface TimerListener {
		void onTimer(int event, Object param);
	}

	static Handler handler;
	static short nextId = 0;
	static final Map<Short, Runnable> timers = new HashMap<Short, Runnable>();

	public static void Init(Activity activity) {
		if (handler == null)
			handler = new Handler(Looper.getMainLooper());
	}

	public static synchronized short addEventListener(final TimerListener listener, final int interval,
			final byte type, final int event, final Object param) {
		final short id = nextId;
		nextId = (short) ((nextId + 1) & Short.MAX_VALUE);
		Runnable timer = new Runnable() {
			@Override
			public void run() {
				if (type == 2)
					handler.postDelayed(this, interval);
				else
					removeEventListener(id);
				listener.onTimer(event, param);
			}
		};
		timers.put(id, timer);
		handler.postDelayed(timer, interval);
		return id;
	}

	public static synchronized void removeEventListener(short id) {
		Runnable timer = timers.remove(id);
		if (timer != null)
			handler.removeCallbacks(timer);
	}
}
