// Stand-in for the ad SDK (an ad service, not rebuilt): just what AdManager calls.
package com.qq.e.ads.interstitial;

import com.qq.e.comm.util.AdError;

public abstract class AbstractInterstitialADListener {
	public abstract void onNoAD(AdError error);

	public abstract void onADReceive();
}
