/*
 * Runs the splash until it finishes, then opens the game from the intent the splash started,
 * printing all log output to standard output.
 */
package com.jalnedex;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

/**
 * Starts the app with Robolectric as the host, as the launcher would: `mvn -q test -Dtest=StartApp`.
 * Its name keeps a plain `mvn test` from running it; it asserts nothing.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {
	@Test
	public void start() {
		ShadowLog.stream = System.out;
		Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
		ActivityController<LoginActivity> splash = Robolectric.buildActivity(LoginActivity.class, launch).setup();
		// Time advances one second per pass, so with this SplashAD the loop ends after about five
		// passes.
		while (!splash.get().isFinishing()) {
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		}
		// The splash is paused before the game starts and destroyed after it, which is the order
		// Android uses when one activity replaces another.
		splash.pause();
		Robolectric.buildActivity(MainActivity.class, shadowOf(splash.get()).getNextStartedActivity()).setup();
		splash.stop().destroy();
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
	}
}
