/*
 * Writes four rows into the older solutions table through SolutionStore's own helper, runs the
 * splash, and checks what the start made of them: grids loaded as answers, records with converted
 * times and completion counts, points, and the old database file gone. A second start after a
 * reset must read the same values back without importing again.
 */
package com.lorsalor.play.crossword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.ContentValues;
import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.calvario.answer.store.AnswerRecord;
import com.calvario.answer.store.AnswerStore;
import com.calvario.resolution.SolutionStore;
import com.calvario.user.UserProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.lang.reflect.Field;
import java.util.concurrent.TimeUnit;

/**
 * The app's start imports the older version's resolution.db once.
 */
@RunWith(RobolectricTestRunner.class)
public class ImportTest
{
	/**
	 * One grid row of ten full-width asterisks; each grid below is ten such rows, and loaded
	 * answers show every asterisk as a space, so row 3 of SOLVED reads five spaces, 生日快乐 and one
	 * space.
	 */
	private static final String B = "＊＊＊＊＊＊＊＊＊＊";
	/** Quest 100001 (ref 1) with every word right. */
	private static final String SOLVED = B + B + "＊＊＊＊＊卫＊＊＊＊＊＊＊＊＊生日快乐＊＊＊＊洗手间＊＊＊＊"
			+ "洗手＊衣＊＊＊＊＊＊＊电视机＊＊＊＊＊＊＊筒＊＊＊＊＊＊＊＊" + B + B;
	/** Quest 100002 (ref 2), rows 0-4 only: 春天, 山水画, 冬天 across, 春夏秋冬, 流水 down whole. */
	private static final String HALF = B + "＊春天＊＊＊＊＊＊＊＊夏＊＊＊＊流＊＊＊＊秋＊＊＊山水画＊＊"
			+ "＊冬天＊＊清＊＊＊＊" + B + B + B + B + B;

	private final Context app = TestSupport.app();

	@Before
	public void setUp() throws Exception
	{
		TestSupport.reset();
	}

	@Test
	public void startImportsOldProgressOnce() throws Exception
	{
		// dbHelper is private, so reflection reaches the helper that opens resolution.db, letting
		// the test write the old table directly.
		Field field = SolutionStore.class.getDeclaredField("dbHelper");
		field.setAccessible(true);
		SQLiteOpenHelper helper = (SQLiteOpenHelper) field.get(new SolutionStore(app));
		SQLiteDatabase db = helper.getWritableDatabase();
		// Best and duration come out multiplied by 1000 (95 to 95000, 300 to 300000), a best of 0
		// comes out as -1, and each ref gains 100000, so ref 99 becomes 100099.
		insert(db, 1, SOLVED, 95, 300);
		insert(db, 2, HALF, 0, 120);
		// An empty solution yields a record but no stored answer.
		insert(db, 5, "", 0, 30);
		insert(db, 99, HALF, 0, 10); // a puzzle this version does not ship
		// Released before the start, which imports the file and then removes it.
		helper.close();

		start();
		assertEquals("     生日快乐 ", new String(AnswerStore.loadAnswer(app, 100001).cells[3]));
		assertEquals(" 秋   山水画  ", new String(AnswerStore.loadAnswer(app, 100002).cells[3]));
		assertEquals(B.replace('＊', ' '), new String(AnswerStore.loadAnswer(app, 100002).cells[5]));
		assertNull(AnswerStore.loadAnswer(app, 100005));
		assertRecord(100001, 95000, 300000, 7);
		assertRecord(100002, -1, 120000, 5);
		assertRecord(100005, -1, 30000, 0);
		assertRecord(100099, -1, 10000, 0);
		// The import yields 20 points, and the second start must leave them at 20 rather than add
		// them again.
		assertEquals(20, UserProfile.getInstance(app).points);
		assertFalse(app.getDatabasePath("resolution.db").exists());

		TestSupport.reset(); // a new process: what was saved is read back, nothing is imported again
		start();
		assertEquals(20, UserProfile.getInstance(app).points);
		assertRecord(100001, 95000, 300000, 7);
		assertFalse(app.getDatabasePath("resolution.db").exists());
	}

	private static void insert(SQLiteDatabase db, int ref, String solution, int best, int duration)
	{
		ContentValues row = new ContentValues();
		row.put("_puzzle_ref", ref);
		row.put("_solution", solution);
		row.put("_best_record", best);
		row.put("_duration", duration);
		db.insert("solutions", null, row);
	}

	private void start()
	{
		SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
		ShadowLooper.idleMainLooper(SplashActivity.SPLASH_DELAY, TimeUnit.MILLISECONDS);
		assertEquals(MainActivity.class.getName(),
				shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
	}

	private void assertRecord(int id, long bestTime, long duration, int completion)
	{
		AnswerRecord record = AnswerStore.getInstance(app).getRecord(id);
		assertEquals(bestTime, record.bestTime);
		assertEquals(duration, record.duration);
		assertEquals(completion, record.completion);
	}
}
