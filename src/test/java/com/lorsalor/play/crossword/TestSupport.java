package com.lorsalor.play.crossword;

import android.content.Context;
import android.content.Intent;

import com.calvario.answer.store.AnswerStore;
import com.calvario.catalog.PuzzleRepository;
import com.calvario.prefs.AppPrefs;
import com.calvario.qq.QqShareHelper;
import com.calvario.user.UserProfile;
import com.calvario.wechat.WeChatShareHelper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import java.lang.reflect.Field;

/**
 * Clears the app's process-wide singletons, which Robolectric keeps from one test to the next,
 * and starts screens as the app does.
 */
final class TestSupport
{
	static void reset() throws Exception
	{
		clear(AnswerStore.class, "instance");
		clear(PuzzleRepository.class, "instance");
		clear(AppPrefs.class, "instance");
		clear(UserProfile.class, "instance");
		clear(QqShareHelper.class, "instance");
		clear(WeChatShareHelper.class, "wxApi");
		MainActivity.adScheduler = null;
	}

	private static void clear(Class<?> type, String name) throws Exception
	{
		Field field = type.getDeclaredField(name);
		field.setAccessible(true);
		field.set(null, null);
	}

	static Context app()
	{
		return RuntimeEnvironment.getApplication();
	}

	/** Writes values into the online config that the analytics stand-in reads. */
	static void config(String... keyValues)
	{
		android.content.SharedPreferences.Editor editor =
				app().getSharedPreferences("umeng_online_config", 0).edit();
		for (int i = 0; i < keyValues.length; i += 2)
			editor.putString(keyValues[i], keyValues[i + 1]);
		editor.commit();
	}

	/** Readies the data as the splash does, then opens the battle of a quest. */
	static ActivityController<BattleActivity> battle(int level)
	{
		PuzzleRepository.refreshPuzzleZip(app());
		Intent intent = new Intent(app(), BattleActivity.class).putExtra("level", level);
		return Robolectric.buildActivity(BattleActivity.class, intent).setup();
	}
}
