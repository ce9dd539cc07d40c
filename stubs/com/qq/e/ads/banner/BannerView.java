// Stand-in for the ad SDK (an ad service, not rebuilt): every load is filled, reported on the main thread.
package com.qq.e.ads.banner;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;
import android.widget.FrameLayout;

public class BannerView extends FrameLayout {
	private AbstractBannerADListener listener;

	public BannerView(Activity activity, ADSize size, String appId, String posId) {
		super(activity);
	}

	public void setRefresh(int seconds) {
	}

	public void setADListener(AbstractBannerADListener listener) {
		this.listener = listener;
	}

	public void loadAD() {
		new Handler(Looper.getMainLooper()).post(() -> listener.onADReceiv());
	}

	/**
	 * Only logs here, whereas the SDK's banner releases its ad resources.
	 */
	public void destroy() {
		Log.i("BannerView", "banner destroyed");
	}
}
