/*
 * Drives AdManager's static calls against a MainActivity built under Robolectric. The results are
 * checked through what the ad classes leave behind: the banner container's layout and visibility,
 * and log entries by tag. JUnit makes a new instance for each test, so each test gets a fresh
 * activity. The AD_FLAG value read at construction is put back afterwards, because tests change
 * that shared static. Ad callbacks are posted to the main looper and run only when a test idles
 * it.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class AdManagerTest {
	private final int adFlag = Common.AD_FLAG;
	private final ActivityController<MainActivity> game = Robolectric.buildActivity(MainActivity.class).setup();
	private final ViewGroup content = game.get().findViewById(android.R.id.content);
	/**
	 * Taken as the last child of the content view, which is where the test expects the banner
	 * container.
	 */
	private final View bannerContainer = content.getChildAt(content.getChildCount() - 1);

	@After
	public void restoreFlag() {
		Common.AD_FLAG = adFlag;
	}

	private static void idle() {
		shadowOf(Looper.getMainLooper()).idle();
	}

	/**
	 * Idles first, so posted callbacks and any show() they make have logged before the count is
	 * taken.
	 */
	private static int logged(String tag) {
		idle();
		return ShadowLog.getLogsForTag(tag).size();
	}

	@Test
	public void bannerClosesAndShowsAtTheBottomCentre() {
		assertEquals(Gravity.BOTTOM | Gravity.CENTER, ((FrameLayout.LayoutParams) bannerContainer.getLayoutParams()).gravity);
		AdManager.closeBannerStatic();
		idle();
		assertEquals(View.INVISIBLE, bannerContainer.getVisibility());
		AdManager.showBannerStatic();
		idle();
		assertEquals(View.VISIBLE, bannerContainer.getVisibility());
		assertTrue(ShadowLog.getLogsForTag(AdManager.TAG).stream().anyMatch(log -> log.msg.equals("ONBannerReceive")));
	}

	@Test
	public void interstitialShowsOnceLoaded() {
		AdManager.showInsertStatic();
		assertEquals(1, logged("InterstitialAD"));
	}

	@Test
	public void flagTwoSuppressesBannerAndInterstitial() {
		Common.AD_FLAG = 2;
		AdManager.closeBannerStatic();
		AdManager.showBannerStatic();
		AdManager.showInsertStatic();
		assertEquals(0, logged(AdManager.TAG));
		assertEquals(View.VISIBLE, bannerContainer.getVisibility());
	}

	@Test
	public void nativeHallAndVideoShowTheInterstitialWhateverTheFlag() {
		Common.AD_FLAG = 2;
		AdManager.showNativeStatic();
		AdManager.showNativeStaticHall();
		AdManager.showVideoStatic();
		assertEquals(3, logged("InterstitialAD"));
	}

	@Test
	public void destroyingTheGameDestroysTheBanner() {
		game.destroy();
		assertEquals(1, logged("BannerView"));
	}
}
