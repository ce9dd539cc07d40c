/*
 * Ties the ad manager to the game screen's life: ads are set up after the base onCreate runs and
 * torn down before the base onDestroy runs.
 */
package com.jalnedex;

import android.app.Activity;
import android.os.Bundle;

/**
 * The game's screen. The game engine that draws in it is not part of this project, so it has no
 * layout of its own; the game calls AdManager's static methods.
 */
public class MainActivity extends Activity {
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		AdManager.getInstance().initBannerAndInterstitial(this);
	}

	@Override
	protected void onDestroy() {
		AdManager.getInstance().onDestroy();
		super.onDestroy();
	}
}
