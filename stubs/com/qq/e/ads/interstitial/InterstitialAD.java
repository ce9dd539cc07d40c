// Stand-in for the ad SDK (an ad service, not rebuilt): every load is filled, reported on the main thread.
package com.qq.e.ads.interstitial;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class InterstitialAD {
	private AbstractInterstitialADListener listener;

	public InterstitialAD(Activity activity, String appId, String posId) {
	}

	public void setADListener(AbstractInterstitialADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		new Handler(Looper.getMainLooper()).post(() -> listener.onADReceive());
	}

	/**
	 * Only logs here, whereas the SDK's interstitial puts the ad on screen.
	 */
	public void show() {
		Log.i("InterstitialAD", "interstitial shows");
	}
}
