/*
 * Drives the main screen and the quest list under Robolectric: each test may seed records or
 * points, opens a catalog's list through the main screen's button, and taps rows to read the
 * dialog that results. Helpers turn a group and child into the list's flat position, scroll that
 * row into view and read its icon and text. A reset between steps drops the singletons, so
 * whatever survives it was saved to disk.
 */
package com.lorsalor.play.crossword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import com.calvario.answer.store.AnswerRecord;
import com.calvario.answer.store.AnswerStore;
import com.calvario.user.UserProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

/**
 * The main screen's catalogs, app wall and feedback; the quest list of a catalog, its
 * open rule, starting an open quest and opening a locked one for points.
 */
@RunWith(RobolectricTestRunner.class)
public class MainScreenTest
{
	private final Context app = TestSupport.app();

	@Before
	public void setUp() throws Exception
	{
		TestSupport.reset();
	}

	@Test
	public void catalogButtonsOpenTheirQuestLists()
	{
		int[] buttons = { R.id.btn_classic, R.id.btn_know, R.id.btn_idiom };
		// Each expected string lists a catalog's group names, each followed by its child count and
		// a space; for example, classic has 入门 with 3 quests and 进阶 with 2.
		String[] expected = { "入门3 进阶2 ", "科学常识1 ", "成语接龙2 " };
		for (int i = 0; i < buttons.length; i++)
		{
			ExpandableListView list = quests(buttons[i]).listView;
			String groups = "";
			// getChildAt(g) is group g only because every group is still collapsed, so the visible
			// rows are the group headers in order.
			for (int g = 0; g < list.getExpandableListAdapter().getGroupCount(); g++)
				groups += text(list.getChildAt(g), R.id.group_name)
						+ list.getExpandableListAdapter().getChildrenCount(g) + " ";
			assertEquals(expected[i], groups);
		}
	}

	@Test
	public void appWallButtonShowsTheWall()
	{
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(ShadowLog.getLogsForTag("GdtAppwall").isEmpty());
		main.findViewById(R.id.btn_app_wall).performClick();
		assertEquals(1, ShadowLog.getLogsForTag("GdtAppwall").size());
	}

	@Test
	public void feedbackButtonOpensFeedback()
	{
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(ShadowLog.getLogsForTag("UmengFeedback").isEmpty());
		main.findViewById(R.id.btn_feedback).performClick();
		assertEquals(1, ShadowLog.getLogsForTag("UmengFeedback").size());
	}

	/** Open: first of its group, has a record, or follows a quest with a best time. */
	@Test
	public void questListShowsGroupsRowsIconsAndCounts()
	{
		AnswerStore store = AnswerStore.getInstance(app);
		// With these records the rule gives, in group 0, a check for the solved quest, a question
		// mark for the played one and a lock for the third, which has no record and whose
		// predecessor has no best time.
		store.putRecord(record(100001, 60000, 7)); // solved
		store.putRecord(record(100002, -1, 5)); // played, 5 of 9 words, no best time
		store.putRecord(record(100005, -1, 0)); // has a record, follows an unsolved quest
		QuestActivity quest = quests(R.id.btn_classic);
		ExpandableListView list = quest.listView;
		// The count cell reads 1 in the first group header and 2 in the second.
		assertEquals("1", text(list.getChildAt(0), R.id.contact_count));
		assertEquals("2", text(list.getChildAt(1), R.id.contact_count));

		int[][] icons = { { R.drawable.q_check_ic, R.drawable.q_ask_ic, R.drawable.q_lock_ic },
				{ R.drawable.q_ask_ic, R.drawable.q_ask_ic } };
		for (int g = 0; g < icons.length; g++)
			for (int c = 0; c < icons[g].length; c++)
				assertEquals(g + "/" + c, icons[g][c], icon(row(quest, g, c)));
		assertEquals("家里家外的常用词，热热身吧。", text(row(quest, 0, 0), R.id.text2));
	}

	@Test
	public void openQuestStartsItsBattle()
	{
		QuestActivity quest = quests(R.id.btn_classic);
		// Row (0,0) is the first quest of its group, so it is open and the dialog offers to start
		// it.
		Dialog dialog = tap(quest, 0, 0);
		assertEquals("日常生活", ((TextView) dialog.findViewById(R.id.dialogTitle)).getText().toString());
		dialog.findViewById(R.id.dialogLeftBtn).performClick();
		assertFalse(dialog.isShowing());
		Intent battle = shadowOf(quest).getNextStartedActivity();
		assertEquals(BattleActivity.class.getName(), battle.getComponent().getClassName());
		assertEquals(100001, battle.getIntExtra("level", 0));
		assertTrue(quest.isFinishing());
	}

	@Test
	public void lockedQuestOpensForPoints() throws Exception
	{
		// Twenty points is enough: the unlock leaves 0, while 19 in the next test is refused.
		points(20);
		QuestActivity quest = quests(R.id.btn_classic);
		Dialog dialog = tap(quest, 0, 1);
		dialog.findViewById(R.id.dialogLeftBtn).performClick();
		assertFalse(dialog.isShowing());
		// The row turns from lock to question mark without the list being reopened.
		assertEquals(R.drawable.q_ask_ic, icon(row(quest, 0, 1)));

		// Dropping the singletons forces points and records to be reloaded from disk, so this
		// shows the unlock was saved.
		TestSupport.reset(); // a new process reads points and record back from disk
		assertEquals(0, UserProfile.getInstance(app).points);
		assertNotNull(AnswerStore.getInstance(app).getRecord(100002));
		assertEquals(R.drawable.q_ask_ic, icon(row(quests(R.id.btn_classic), 0, 1)));
	}

	@Test
	public void lockedQuestStaysLockedWithTooFewPoints()
	{
		points(19);
		QuestActivity quest = quests(R.id.btn_classic);
		Dialog offer = tap(quest, 0, 1);
		offer.findViewById(R.id.dialogLeftBtn).performClick();
		// Too few points produce a second, separate dialog whose single button only closes it.
		Dialog message = ShadowDialog.getLatestDialog();
		assertNotSame(offer, message);
		assertTrue(message.isShowing());
		message.findViewById(R.id.dialogBtn).performClick();
		assertFalse(message.isShowing());
		assertEquals(19, UserProfile.getInstance(app).points);
		assertNull(AnswerStore.getInstance(app).getRecord(100002));
		assertEquals(R.drawable.q_lock_ic, icon(row(quest, 0, 1)));
	}

	@Test
	public void cancelButtonsOnlyCloseTheDialogs()
	{
		points(25);
		QuestActivity quest = quests(R.id.btn_classic);
		// Child 0 is open and child 1 is locked, so both the start offer and the unlock offer are
		// cancelled.
		for (int child = 0; child < 2; child++)
		{
			Dialog dialog = tap(quest, 0, child);
			dialog.findViewById(R.id.dialogRightBtn).performClick();
			assertFalse(dialog.isShowing());
		}
		assertNull(shadowOf(quest).getNextStartedActivity());
		assertFalse(quest.isFinishing());
		assertEquals(25, UserProfile.getInstance(app).points);
		assertNull(AnswerStore.getInstance(app).getRecord(100002));
	}

	/** The main screen's catalog button opens this quest list. */
	private QuestActivity quests(int button)
	{
		// The list is built from the very intent the main screen started, so its extras choose the
		// catalog.
		MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
		main.findViewById(button).performClick();
		Intent next = shadowOf(main).getNextStartedActivity();
		assertEquals(QuestActivity.class.getName(), next.getComponent().getClassName());
		QuestActivity quest = Robolectric.buildActivity(QuestActivity.class, next).setup().get();
		// Runs posted work so that the list is filled and laid out before its rows are read.
		ShadowLooper.idleMainLooper();
		return quest;
	}

	/** Expands the group and returns the child's row as the list lays it out. */
	private static View row(QuestActivity quest, int group, int child)
	{
		ExpandableListView list = quest.listView;
		list.expandGroup(group);
		// getChildAt only covers views on screen, so the row is selected to scroll it in, the
		// looper is idled to lay it out, and its index is taken relative to the first visible
		// position.
		list.setSelection(position(list, group, child)); // scrolled into view
		ShadowLooper.idleMainLooper();
		return list.getChildAt(position(list, group, child) - list.getFirstVisiblePosition());
	}

	private static int position(ExpandableListView list, int group, int child)
	{
		// Flat positions count group headers and expanded children alike, so child 1 of an
		// expanded group 0 sits at position 2.
		return list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(group, child));
	}

	/** Taps the child's row; returns the dialog it shows. */
	private static Dialog tap(QuestActivity quest, int group, int child)
	{
		View row = row(quest, group, child);
		int position = position(quest.listView, group, child);
		// Goes through the list's item-click handling with the row's real view, position and id,
		// as a touch would.
		quest.listView.performItemClick(row, position, quest.listView.getItemIdAtPosition(position));
		Dialog dialog = ShadowDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		return dialog;
	}

	private static String text(View view, int id)
	{
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	private static int icon(View row)
	{
		// Compares by the resource the drawable was created from, not by the drawable object.
		return shadowOf(((ImageView) row.findViewById(R.id.icon)).getDrawable()).getCreatedFromResId();
	}

	private static AnswerRecord record(int id, long bestTime, int completion)
	{
		AnswerRecord record = new AnswerRecord(id);
		record.bestTime = bestTime;
		record.completion = completion;
		return record;
	}

	private void points(int points)
	{
		UserProfile.getInstance(app).points = points;
		// Saved so that the value outlives a reset that drops the profile singleton.
		UserProfile.getInstance(app).save();
	}
}
