/*
 * Follows the real start path: the launcher intent from the package manager must name the splash,
 * and the splash must finish and start the main screen once its delay has run. The main screen
 * must then give each catalog, wall and feedback button a click listener, and their labels are
 * printed.
 */
package com.lorsalor.play.crossword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

/**
 * The app's start: the launcher opens the splash, which opens the main screen. Run alone, it
 * prints what the main screen offers (the README's start command).
 */
@RunWith(RobolectricTestRunner.class)
public class StartTest
{
	@Before
	public void setUp() throws Exception
	{
		TestSupport.reset();
	}

	@Test
	public void launcherOpensSplashThenMainScreen()
	{
		Context app = TestSupport.app();
		Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		assertEquals(SplashActivity.class.getName(), launch.getComponent().getClassName());
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launch).setup().get();

		// Advancing the clock by SPLASH_DELAY runs the splash's delayed hand-off.
		ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY, TimeUnit.MILLISECONDS);
		assertTrue(splash.isFinishing());
		Intent next = shadowOf(splash).getNextStartedActivity();
		assertEquals(MainActivity.class.getName(), next.getComponent().getClassName());

		// Built with the splash's own intent, as the system would build it.
		MainActivity main = Robolectric.buildActivity(MainActivity.class, next).setup().get();
		int[] ids = { R.id.btn_classic, R.id.btn_know, R.id.btn_idiom, R.id.btn_app_wall,
				R.id.btn_feedback };
		System.out.println("Main screen of " + app.getString(R.string.app_name) + ":");
		for (int id : ids)
		{
			Button button = (Button) main.findViewById(id);
			assertTrue(button.hasOnClickListeners());
			System.out.println("  [" + button.getText() + "]");
		}
		// Pins the classic button's label, since the printed list is not checked.
		assertEquals("经典", ((Button) main.findViewById(R.id.btn_classic)).getText().toString());
	}
}
