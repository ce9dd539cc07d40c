/*
 * Runs the splash LoginActivity under Robolectric, with one fresh activity per test. Here SplashAD
 * presents at once, ticks each second and dismisses at five seconds. Handover means the next
 * started activity is MainActivity and the splash is finishing.
 */
package com.jalnedex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.view.KeyEvent;
import android.view.View;
import android.widget.TextView;

import com.qq.e.comm.util.AdError;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class LoginActivityTest {
	private final LoginActivity splash = Robolectric.buildActivity(LoginActivity.class).setup().get();

	private void assertHandedOver() {
		assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
		assertTrue(splash.isFinishing());
	}

	@Test
	public void splashShowsTheAdThenHandsOverWhenItIsDismissed() {
		assertEquals(Common.SPLASH_AD_DESC, ((TextView) splash.findViewById(R.id.text_desc)).getText().toString());
		assertEquals(View.INVISIBLE, splash.findViewById(R.id.splashBg).getVisibility());
		// Four seconds reach only the ticks; the fifth second runs the dismissal, which must hand
		// over.
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(4));
		assertFalse(splash.isFinishing());
		shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
		assertHandedOver();
	}

	@Test
	public void noAdHandsOverAtOnce() {
		// Called directly with no idling, so the handover must happen inside onNoAD itself.
		splash.onNoAD(new AdError(5004, "no ad"));
		assertHandedOver();
	}

	@Test
	public void backAndHomeAreSwallowedOtherKeysAreNot() {
		// Back is sent as a full press through dispatchKeyEvent and must not finish the splash.
		// Home and other keys go straight to onKeyDown, where true means the key was consumed.
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
		splash.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
		assertFalse(splash.isFinishing());
		assertTrue(splash.onKeyDown(KeyEvent.KEYCODE_HOME, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_HOME)));
		assertFalse(splash.onKeyDown(KeyEvent.KEYCODE_A, new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_A)));
	}

	@Test
	public void finishActivityClosesTheSplashOnce() {
		LoginActivity.finishActivity();
		assertTrue(splash.isFinishing());
		// A second call must not throw once the splash is already finishing.
		LoginActivity.finishActivity();
	}
}
