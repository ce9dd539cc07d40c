// Stand-in for the ad SDK (an ad service, not rebuilt): just what AdManager calls.
package com.qq.e.ads.banner;

public enum ADSize {
	BANNER
}
