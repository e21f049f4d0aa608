/*
 * Exercises the share paths of the battle screen and of QqShareHelper and WeChatShareHelper,
 * checking the points stored in the user_profile preferences and the toasts shown. QQ and Qzone
 * answer in process and start nothing. WeChat and Weibo start an intent that must resolve to their
 * callback screen, which pays, shows a toast and closes itself. Points accumulate across the
 * shares within a test, since only setUp resets them.
 */
package com.lorsalor.play.crossword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.widget.TextView;

import com.calvario.prefs.AppPrefs;
import com.calvario.qq.QqShareHelper;
import com.calvario.wechat.WeChatShareHelper;
import com.lorsalor.play.crossword.sinaapi.WBShareActivity;
import com.lorsalor.play.crossword.wxapi.WXEntryActivity;
import com.tencent.tauth.a_2;
import com.tencent.tauth.c;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;
import java.util.Random;
import java.util.concurrent.TimeUnit;

/**
 * Sharing: the battle's help menu to each channel, the channels' answers, and the
 * other public share calls.
 */
@RunWith(RobolectricTestRunner.class)
public class ShareTest
{
	/**
	 * The success toast text, which includes the points one share pays.
	 */
	private static final String DONE = "分享成功，获得" + AppPrefs.SHARE_POINTS + "积分";

	@Before
	public void setUp() throws Exception
	{
		TestSupport.reset();
	}

	/** Each help item shares a PNG of the board; the channel's success pays and says so. */
	@Test
	public void helpItemsShareTheBoardForPoints() throws Exception
	{
		BattleActivity battle = TestSupport.battle(100001).get();
		QqShareHelper qq = QqShareHelper.getInstance(battle);
		// The QQ item starts no screen, so help returns null; the board has already been written
		// to board.png in the cache directory.
		assertNull(help(battle, R.id.rl_qq_help));
		byte[] board = Files.readAllBytes(new File(battle.getCacheDir(), "board.png").toPath());
		assertEquals("\u0089PNG", new String(board, 0, 4, StandardCharsets.ISO_8859_1));
		assertPaid(1, DONE);
		// qzoneShare stays null after a QQ share and is set once a Qzone share has gone through
		// this helper.
		assertNull(qq.qzoneShare); // the QQ item went to QQ, the next one goes to Qzone
		assertNull(help(battle, R.id.rl_qzone_help));
		assertPaid(2, DONE);
		assertNotNull(qq.qzoneShare);
		answer(WXEntryActivity.class, help(battle, R.id.rl_wx_friend_help));
		assertPaid(3, DONE);
		answer(WXEntryActivity.class, help(battle, R.id.rl_friend_circle_help));
		assertPaid(4, DONE);
		answer(WBShareActivity.class, help(battle, R.id.rl_sina_help));
		assertPaid(5, DONE);
	}

	/** A failed share pays nothing: QQ and Weibo show why, WeChat shows nothing. */
	@Test
	public void shareErrorsShowTheirMessageWithoutPoints()
	{
		BattleActivity battle = TestSupport.battle(100001).get();
		QqShareHelper qq = QqShareHelper.getInstance(battle);
		qq.shareImageToQq(battle, null, DONE);
		assertEquals("imageLocalUrl is required for an image share", ShadowToast.getTextOfLatestToast());
		qq.shareToQzone(battle, null, "text", null, BattleActivity.SHARE_URL, DONE);
		assertEquals("title and targetUrl are required for a Qzone share",
				ShadowToast.getTextOfLatestToast());
		// A Weibo answer whose status extra is 2 pays nothing and shows a generic failure message.
		answer(WBShareActivity.class, new Intent("com.sina.weibo.sdk.action.ACTION_SDK_REQ_ACTIVITY")
				.setPackage(battle.getPackageName()).putExtra("com.sina.weibo.sdk.extra.status", 2));
		assertEquals("未知原因，发送失败", ShadowToast.getTextOfLatestToast());
		answer(WXEntryActivity.class, new Intent(battle, WXEntryActivity.class)
				.putExtra("com.tencent.mm.sdk.openapi.err_code", -2));
		// Three toasts in all, because the WeChat answer with err_code -2 adds none.
		assertEquals(3, ShadowToast.shownToastCount());
		assertEquals(0, points());
	}

	/** The link shares hand QQ's answer, success or error, to the caller's listener alone. */
	@Test
	public void linkSharesAnswerTheCallersListener()
	{
		BattleActivity battle = TestSupport.battle(100001).get();
		final List<Object> answers = new ArrayList<Object>();
		a_2 listener = new a_2()
		{
			public void a() { answers.add("cancel"); }
			public void a(c error) { answers.add(error.b); }
			public void a(Object result) { answers.add(result); }
		};
		QqShareHelper qq = QqShareHelper.getInstance(battle);
		qq.shareToQq(battle, "title", "text", null, BattleActivity.SHARE_URL, listener);
		// The Qzone call lacks a title, so the listener receives the error text instead of a toast
		// being shown.
		qq.shareToQzoneWithListener(battle, null, "text", null, BattleActivity.SHARE_URL, listener);
		assertEquals(2, answers.size());
		assertTrue(answers.get(0) instanceof JSONObject);
		assertEquals("title and targetUrl are required for a Qzone share", answers.get(1));
		assertNull(ShadowToast.getLatestToast());
		assertEquals(0, points());
	}

	/** Calls 1 to 10 pass, the 11th trips the limit, and counting starts again. */
	@Test
	public void retryLimitTripsOnEleventhCallThenRestarts()
	{
		QqShareHelper qq = QqShareHelper.getInstance(TestSupport.app());
		// The loop stops on the first call that returns true: calls 1 to 10 return false and the
		// 11th returns true, leaving 11; the second run also gives 11 because the count restarted.
		assertEquals(11, callsUntilLimit(qq));
		assertEquals(11, callsUntilLimit(qq));
	}

	/**
	 * A web page share with a screenshot-size thumbnail reaches WeChat's callback, which
	 * pays and shows the caller's text.
	 */
	@Test
	public void webpageShareReachesWeChatCallback() throws Exception
	{
		BattleActivity battle = TestSupport.battle(100001).get();
		File thumb = new File(battle.getCacheDir(), "thumb.png");
		// Random opaque pixels from a fixed seed keep the PNG from compressing small, so the
		// thumbnail stays large and is the same on every run.
		Bitmap screenshot = Bitmap.createBitmap(480, 800, Bitmap.Config.ARGB_8888);
		Random random = new Random(1);
		for (int y = 0; y < 800; y++)
			for (int x = 0; x < 480; x++)
				screenshot.setPixel(x, y, 0xff000000 | random.nextInt(0x1000000));
		FileOutputStream out = new FileOutputStream(thumb);
		screenshot.compress(Bitmap.CompressFormat.PNG, 100, out);
		out.close();
		WeChatShareHelper.shareWebpage(battle, "title", "text", thumb, BattleActivity.SHARE_URL, 2, "ok");
		// The share's intent is taken from the application's record of started activities.
		answer(WXEntryActivity.class, shadowOf(battle.getApplication()).getNextStartedActivity());
		assertPaid(1, "ok");
	}

	/** Opens the help menu, taps a row and returns what the channel started, if anything. */
	private static Intent help(BattleActivity battle, int row)
	{
		// The help button is reached through the battle's view finder; idling lets its menu dialog
		// appear.
		battle.viewFinder.findChildView(R.id.btn_help).performClick();
		ShadowLooper.idleMainLooper();
		Dialog menu = ShadowDialog.getLatestDialog();
		assertTrue(menu.isShowing());
		menu.findViewById(row).performClick();
		// A second of idle time lets the delayed work after the tap run and the menu close.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		assertFalse(menu.isShowing());
		return shadowOf((Application) TestSupport.app()).getNextStartedActivity();
	}

	/** Starts the screen that a channel's result intent resolves to; it must close itself. */
	private static void answer(Class<? extends Activity> screen, Intent result)
	{
		// Resolving through the package manager checks that the manifest routes the channel's
		// intent to the expected screen.
		assertEquals(screen.getName(), TestSupport.app().getPackageManager()
				.resolveActivity(result, 0).activityInfo.name);
		// The callback screen must finish during setup, having handled the result.
		assertTrue(Robolectric.buildActivity(screen, result).setup().get().isFinishing());
	}

	private static void assertPaid(int shares, String message)
	{
		// Points grow by SHARE_POINTS per share, so the third share expects three times that
		// amount.
		assertEquals(shares * AppPrefs.SHARE_POINTS, points());
		// The toast uses a custom view, so its text is read from R.id.textView.
		TextView text = ShadowToast.getLatestToast().getView().findViewById(R.id.textView);
		assertEquals(message, text.getText().toString());
	}

	private static int points()
	{
		// Read straight from the preferences file, bypassing the UserProfile singleton.
		return TestSupport.app().getSharedPreferences("user_profile", 0).getInt("points", 0);
	}

	private static int callsUntilLimit(QqShareHelper qq)
	{
		int calls = 1;
		// The cap of 50 ends the loop if the limit never trips, and that count then fails the
		// expected 11.
		while (!qq.checkRetryLimit() && calls < 50)
			calls++;
		return calls;
	}
}
