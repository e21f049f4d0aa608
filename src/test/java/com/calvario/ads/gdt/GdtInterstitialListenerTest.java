/*
 * Checks that GdtInterstitialListener drops an ad that arrives too long after its request, judging
 * by the loader's loadTime and counting log lines under the ad's tag.
 */
package com.calvario.ads.gdt;

import static org.junit.Assert.assertEquals;

import android.app.Activity;

import com.qq.e.ads.InterstitialAd;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class GdtInterstitialListenerTest
{
	/** An ad received 5000 ms or more after its request is dropped; a sooner one is shown. */
	@Test
	public void adReceivedFiveSecondsAfterRequestIsDropped()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		GdtInterstitialLoader loader = new GdtInterstitialLoader(null);
		GdtInterstitialListener listener =
				new GdtInterstitialListener(loader, new InterstitialAd(activity, "", ""));
		// Setting loadTime 5000 ms back makes the ad arrive 5 s after its request; no log line
		// means it was not shown.
		loader.loadTime = System.currentTimeMillis() - 5000;
		listener.onAdReceive();
		assertEquals(0, ShadowLog.getLogsForTag("GdtInterstitialAd").size());
		// At 4000 ms the ad is shown, which adds one log line.
		loader.loadTime = System.currentTimeMillis() - 4000;
		listener.onAdReceive();
		assertEquals(1, ShadowLog.getLogsForTag("GdtInterstitialAd").size());
	}
}
