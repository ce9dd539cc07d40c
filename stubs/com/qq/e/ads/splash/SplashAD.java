// Stand-in for the ad SDK (an ad service, not rebuilt): the splash ad presents at once, ticks once a
// second on the main thread and is dismissed after 5 seconds.
package com.qq.e.ads.splash;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.ViewGroup;

public class SplashAD {
	private static final long SHOWN_MILLIS = 5000;

	public SplashAD(Activity activity, ViewGroup container, String appId, String posId, SplashADListener listener) {
		// Callbacks start inside the constructor here; the SDK's splash fires them after fetching
		// the ad.
		listener.onADPresent();
		listener.onADExposure();
		Handler main = new Handler(Looper.getMainLooper());
		for (long left = SHOWN_MILLIS - 1000; left > 0; left -= 1000) {
			long millisLeft = left;
			main.postDelayed(() -> listener.onADTick(millisLeft), SHOWN_MILLIS - left);
		}
		main.postDelayed(listener::onADDismissed, SHOWN_MILLIS);
	}
}
