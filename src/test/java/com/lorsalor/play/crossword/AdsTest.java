package com.lorsalor.play.crossword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.view.ViewGroup;

import com.baidu.mobads.InterstitialAd;
import com.calvario.ads.baidu.BaiduInterstitialListener;
import com.calvario.ads.baidu.BaiduInterstitialState;
import com.calvario.answer.store.AnswerRecord;
import com.calvario.answer.store.AnswerStore;
import com.calvario.config.ConfigUtil;
import com.qq.e.ads.AdRequest;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowLog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/**
 * Ads and analytics: interstitials from the main screen, the clue page's banner,
 * each screen's pause and resume, and the config fallback.
 */
@RunWith(RobolectricTestRunner.class)
public class AdsTest
{
	private static final String GDT = "GdtInterstitialAd";
	private static final String BAIDU = "BaiduInterstitialAd";

	@Before
	public void setUp() throws Exception
	{
		TestSupport.reset();
	}

	/** The one scheduler skips 1 + interval_main_v1 entries to the main screen, then shows. */
	@Test
	public void mainScreenShowsInterstitialAfterSkippedEntries()
	{
		TestSupport.config("ad_enable_v1", "1", "interval_main_v1", "1");
		Robolectric.buildActivity(MainActivity.class).setup().pause().resume();
		assertEquals(0, ShadowLog.getLogsForTag(GDT).size());
		Robolectric.buildActivity(MainActivity.class).setup();
		assertEquals(1, ShadowLog.getLogsForTag(GDT).size());
	}

	/** The interstitial type picks the network; ads off or type 0 show none. */
	@Test
	public void interstitialFollowsConfig()
	{
		assertEquals("", interstitial("interstitial_ad_v1", "1"));
		assertEquals(GDT, interstitial("ad_enable_v1", "1"));
		assertEquals(BAIDU, interstitial("interstitial_ad_v1", "2"));
		assertTrue(interstitial("interstitial_ad_v1", "-1").matches(GDT + "|" + BAIDU));
		assertEquals("", interstitial("interstitial_ad_v1", "0"));
		assertEquals(GDT, interstitial("interstitial_ad_v1", "x"));
	}

	/** Baidu's ad ready 5000 ms after the request is dropped; the preload after a dismissal waits. */
	@Test
	public void baiduInterstitialExpiresAndPreloadsUnseen()
	{
		Activity activity = Robolectric.buildActivity(Activity.class).get();
		BaiduInterstitialState state = new BaiduInterstitialState(null);
		state.ad = new InterstitialAd(activity);
		BaiduInterstitialListener listener = new BaiduInterstitialListener(state, activity);
		state.ad.setListener(listener);
		state.loadTime = System.currentTimeMillis() - 5000;
		listener.onAdReady();
		assertEquals(0, ShadowLog.getLogsForTag(BAIDU).size());
		state.loadTime = System.currentTimeMillis() - 4000;
		listener.onAdReady();
		listener.onAdDismissed();
		assertEquals(1, ShadowLog.getLogsForTag(BAIDU).size());
	}

	/** The clue page's banner comes with the fifth game, from the configured network. */
	@Test
	public void cluePageShowsBannerFromFifthGame()
	{
		TestSupport.config("ad_enable_v1", "1");
		played(4);
		assertEquals(0, banner().getChildCount());
		played(5);
		assertTrue(banner().getChildAt(0) instanceof com.qq.e.ads.AdView);
		TestSupport.config("banner_ad_v1", "2");
		assertTrue(banner().getChildAt(0) instanceof com.baidu.mobads.AdView);
		TestSupport.config("ad_enable_v1", "0");
		assertEquals(0, banner().getChildCount());
	}

	/** banner_closable_v1: "0" or absent hides the GDT banner's close button, anything else shows it. */
	@Test
	@Config(shadows = RecordingAdRequest.class, instrumentedPackages = "com.qq.e.ads")
	public void bannerCloseButtonFollowsConfig()
	{
		RecordingAdRequest.closeButtons.clear();
		TestSupport.config("ad_enable_v1", "1");
		played(5);
		banner();
		TestSupport.config("banner_closable_v1", "1");
		banner();
		assertEquals(Arrays.asList(false, true), RecordingAdRequest.closeButtons);
	}

	/** Every screen reports its resume, then its pause. */
	@Test
	public void everyScreenReportsPauseAndResume()
	{
		assertReported(Robolectric.buildActivity(SplashActivity.class).setup());
		assertReported(Robolectric.buildActivity(MainActivity.class).setup());
		assertReported(Robolectric.buildActivity(QuestActivity.class,
				new Intent().putExtra("catalog", 1)).setup());
		assertReported(TestSupport.battle(100001));
	}

	/** A blank or absent config value gives the default. */
	@Test
	public void configFallsBackOnBlankOrAbsentValue()
	{
		Context app = TestSupport.app();
		assertEquals("d", ConfigUtil.getConfigOrDefault(app, "k", "d"));
		TestSupport.config("k", "");
		assertEquals("d", ConfigUtil.getConfigOrDefault(app, "k", "d"));
		TestSupport.config("k", "v");
		assertEquals("v", ConfigUtil.getConfigOrDefault(app, "k", "d"));
	}

	/** Adds config values, then enters a new process's main screen twice: the interstitial shown. */
	private static String interstitial(String... config)
	{
		TestSupport.config(config);
		MainActivity.adScheduler = null;
		ShadowLog.clear();
		Robolectric.buildActivity(MainActivity.class).setup().pause().resume();
		String shown = "";
		for (ShadowLog.LogItem item : ShadowLog.getLogs())
			if (item.tag.equals(GDT) || item.tag.equals(BAIDU))
				shown += item.tag;
		return shown;
	}

	private static void played(int games)
	{
		for (int id = 1; id <= games; id++)
			AnswerStore.getInstance(TestSupport.app()).putRecord(new AnswerRecord(100000 + id));
	}

	private static ViewGroup banner()
	{
		BattleActivity battle = TestSupport.battle(100001).get();
		return (ViewGroup) battle.hintPanel.getView().findViewById(R.id.rl_banner_ad);
	}

	private static void assertReported(ActivityController<? extends Activity> screen)
	{
		String name = screen.pause().get().getClass().getName();
		List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("Umeng");
		assertEquals("page resumed: " + name, logs.get(logs.size() - 2).msg);
		assertEquals("page paused: " + name, logs.get(logs.size() - 1).msg);
	}

	/** Records the close button setting of each GDT banner request. */
	@Implements(AdRequest.class)
	public static class RecordingAdRequest
	{
		static final List<Boolean> closeButtons = new ArrayList<Boolean>();

		@Implementation
		protected void setShowCloseBtn(boolean show)
		{
			closeButtons.add(show);
		}
	}
}
