/*
 * Drives BattleActivity for quest 100001 through Robolectric: loading saved letters and drawing
 * the board, tap selection, typing on both keyboards, the keyboard prompt and its saved choice,
 * the clue list, saved progress and play time, and the solve dialog with its points. Each test
 * starts from TestSupport.reset; reopen pauses, stops and destroys the battle, resets again and
 * opens a new one, so that what it reads must come from what was saved.
 */
package com.lorsalor.play.crossword;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Point;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.calvario.answer.store.AnswerGrid;
import com.calvario.answer.store.AnswerRecord;
import com.calvario.answer.store.AnswerStore;
import com.calvario.prefs.AppPrefs;
import com.calvario.user.UserProfile;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowCanvas;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowSystemClock;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The battle of quest 100001: across 0 生日快乐 (row 3, columns 5-8), 2 洗手 (row 5, 0-1);
 * down 0 手电筒 (column 1, rows 5-7), 1 洗衣机 (column 3, rows 4-6), 2 卫生间 (column 5, rows 2-4).
 */
@RunWith(RobolectricTestRunner.class)
public class BattleTest
{
	private static final int LEVEL = 100001;
	private static final int CN = R.id.layout_cn_keyboard, EN = R.id.layout_en_keyboard;
	/**
	 * The full answer, one string a row, with the character's position as its column; spaces are
	 * empty cells.
	 */
	private static final String[] SOLUTION = { "", "", "     卫", "     生日快乐", "   洗手间",
			"洗手 衣", " 电视机", " 筒" };

	private ActivityController<BattleActivity> controller;
	private BattleActivity battle;

	@Before
	public void setUp() throws Exception
	{
		TestSupport.reset();
	}

	@Test
	public void battleLoadsPuzzleAndSavedLettersAndDrawsBoard()
	{
		// Row 3 holds 生 at column 5 and a wrong X at column 6, to show that wrong letters are
		// restored as well.
		save("", "", "", "     生X");
		open();
		assertEquals("     生X   ", row(3));
		assertEquals(1, battle.pager.getCurrentItem());
		// On opening, across 0, 生日快乐, is selected and its clue is in the title.
		assertEquals("吹蜡烛、切蛋糕时唱的祝福", battle.titleBar.getText().toString());
		assertEquals(View.VISIBLE, keyboard(CN).getVisibility());
		assertEquals(View.GONE, keyboard(EN).getVisibility());

		ShadowCanvas canvas = draw();
		int selected = 0;
		for (int i = 0; i < canvas.getRectPaintHistoryCount(); i++)
			if (canvas.getDrawnRect(i).paint.getColor() == 0xff3399ff)
				selected++;
		// The four rectangles in the selection color are the four cells of 生日快乐.
		assertEquals(4, selected);
		List<String> texts = new ArrayList<String>();
		for (int i = 0; i < canvas.getTextHistoryCount(); i++)
		{
			texts.add(canvas.getDrawnTextEvent(i).text);
			assertEquals(Paint.Style.FILL, canvas.getDrawnTextEvent(i).paint.getStyle());
		}
		assertTrue(texts.toString(), texts.containsAll(List.of("生", "X", "4", "三")));
	}

	@Test
	public void missingPuzzleClosesBattle()
	{
		// Quest 100099 has no puzzle, so the battle finishes in onCreate.
		assertTrue(TestSupport.battle(100099).get().isFinishing());
	}

	@Test
	public void tapSelectsWordAndSecondTapOnCursorTogglesDirection()
	{
		open();
		// (1, 5) lies in down 0 and in across 2; the first tap picks down, a second tap on the
		// cursor switches to across.
		tap(1, 5);
		assertSelection(2, 0, 1, 5);
		assertEquals("手持的小型照明灯", battle.titleBar.getText().toString());
		tap(1, 5);
		assertSelection(1, 2, 1, 5);
		assertEquals("饭前便后要做的事", battle.titleBar.getText().toString());
	}

	@Test
	public void tapFallsBackToDownKeepsDirectionInWordAndIgnoresBlocks()
	{
		open();
		// (1, 7) lies only in down 0; (1, 6) keeps the current down word, and the block at (0, 0)
		// changes nothing.
		tap(1, 7);
		assertSelection(2, 0, 1, 7);
		tap(1, 6);
		assertSelection(2, 0, 1, 6);
		tap(0, 0);
		assertSelection(2, 0, 1, 6);
	}

	@Test
	public void typeAndDeleteOnBothKeyboards()
	{
		open();
		// S writes 生, A writes a wrong A and moves on, and delete on the empty cell steps back and
		// clears the A.
		press(CN, R.id.tv_char_s, R.id.tv_char_a, R.id.tv_char_delete);
		assertEquals("     生    ", row(3));
		press(CN, R.id.iv_input_type);
		assertEquals(View.GONE, keyboard(CN).getVisibility());
		assertEquals(View.VISIBLE, keyboard(EN).getVisibility());
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		// B is written, delete clears it in place because its cell is not empty, and R writes 日,
		// leaving the cursor on (7, 3).
		press(EN, R.id.tv_char_b, R.id.tv_char_delete, R.id.tv_char_r);
		assertEquals("     生日   ", row(3));
		assertEquals(new Point(7, 3), battle.crosswordView.getPosition());
		press(EN, R.id.iv_input_type);
		assertEquals(View.VISIBLE, keyboard(CN).getVisibility());
		// Switching back stores 2, which shows the pinyin keyboard, and no second prompt appears.
		assertEquals(2, AppPrefs.get(battle).inputType);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void promptOnlyOnFirstThreeSwitchesAndKeyboardChoiceKept() throws Exception
	{
		open();
		for (int i = 0; i < 4; i++)
		{
			press(CN, R.id.iv_input_type);
			if (i < 3)
				press(EN, R.id.iv_input_type);
		}
		// Four switches to the letter keyboard show a prompt only the first three times; the third
		// one's button offers to stop it.
		assertEquals(3, ShadowDialog.getShownDialogs().size());
		assertEquals("啰嗦，别弹出来了", text(ShadowDialog.getShownDialogs().get(2), R.id.dialogBtn));
		// After reopening, the choice and the count come from what onPause saved.
		reopen();
		assertEquals(1, AppPrefs.get(battle).inputType);
		assertEquals(3, AppPrefs.get(battle).promptCount);
		assertEquals(View.VISIBLE, keyboard(EN).getVisibility());
		assertEquals(View.GONE, keyboard(CN).getVisibility());
	}

	@Test
	public void clueSelectsItsWordAndListStrikesSolvedWord()
	{
		open();
		battle.pager.setCurrentItem(0);
		ExpandableListView list =
				(ExpandableListView) battle.hintPanel.getView().findViewById(R.id.list_hint);
		assertEquals(4, list.getExpandableListAdapter().getChildrenCount(0));
		assertEquals(3, list.getExpandableListAdapter().getChildrenCount(1));
		// Position 6 in the flat list is header 0, four across rows, header 5, then down 0.
		list.performItemClick(list.getChildAt(6), 6, 0);
		assertSelection(2, 0, 1, 5);
		assertEquals(1, battle.pager.getCurrentItem());
		assertEquals("手持的小型照明灯", battle.titleBar.getText().toString());

		press(CN, R.id.tv_char_s, R.id.tv_char_d, R.id.tv_char_t);
		// Idling the main looper lets the list redraw before the strike-through is checked.
		shadowOf(Looper.getMainLooper()).idle();
		assertTrue(struck(list.getChildAt(6)));
		assertFalse(struck(list.getChildAt(1)));
	}

	@Test
	public void progressSurvivesLeavingAndComingBack() throws Exception
	{
		open();
		tap(0, 5);
		// From (0, 5) the keys X and S fill 洗手, the only complete word, so completion is 1.
		press(CN, R.id.tv_char_x, R.id.tv_char_s);
		ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
		reopen();
		assertEquals("洗手 ", row(5).substring(0, 3));
		AnswerRecord record = AnswerStore.getInstance(battle).getRecord(LEVEL);
		assertEquals(1, record.completion);
		assertEquals(5, record.duration / 1000);
		// The record of an unsolved quest keeps bestTime at -1.
		assertEquals(-1, record.bestTime);
	}

	@Test
	public void solvingRecordsBestTimeAndAwardsPointsOnce() throws Exception
	{
		save(solvedButLast());
		open();
		tap(1, 7);
		ShadowSystemClock.advanceBy(Duration.ofSeconds(42));
		// T writes 筒 at (1, 7), the last missing cell, so the grid is solved after 42 s of play.
		press(CN, R.id.tv_char_t);
		assertEquals("用时42秒，获得20积分！", text(ShadowDialog.getLatestDialog(), R.id.dialogText));
		// Further keys on the solved grid bring no second dialog.
		press(CN, R.id.tv_char_t, R.id.tv_char_delete);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
		long best = AnswerStore.getInstance(battle).getRecord(LEVEL).bestTime;
		assertEquals(42, best / 1000);
		reopen();
		// The reopened battle starts solved, so pausing it saves without awarding again; the
		// points stay at 20.
		controller.pause();
		assertEquals(20, UserProfile.getInstance(battle).points);
		assertEquals(best, AnswerStore.getInstance(battle).getRecord(LEVEL).bestTime);
		assertEquals(1, ShadowDialog.getShownDialogs().size());
	}

	@Test
	public void solvingBeatsEarlierBestTimeWithoutPoints()
	{
		save(solvedButLast());
		AnswerRecord earlier = new AnswerRecord(LEVEL);
		// An earlier best time of 60 s means no points, but the 5 s run still replaces it.
		earlier.bestTime = 60000;
		AnswerStore.getInstance(TestSupport.app()).putRecord(earlier);
		open();
		tap(1, 7);
		ShadowSystemClock.advanceBy(Duration.ofSeconds(5));
		press(CN, R.id.tv_char_t);
		assertEquals("用时5秒！", text(ShadowDialog.getLatestDialog(), R.id.dialogText));
		assertEquals(5, AnswerStore.getInstance(battle).getRecord(LEVEL).bestTime / 1000);
		assertEquals(0, UserProfile.getInstance(battle).points);
	}

	private void open()
	{
		controller = TestSupport.battle(LEVEL);
		battle = controller.get();
	}

	private void reopen() throws Exception
	{
		controller.pause().stop().destroy();
		TestSupport.reset();
		open();
	}

	/** Saves letters for the quest as an earlier session would, one string a row. */
	private static void save(String... rows)
	{
		// Pads each row to 10 cells with spaces; rows not given are all blank.
		char[][] cells = new char[10][];
		for (int i = 0; i < 10; i++)
			cells[i] = String.format("%-10s", i < rows.length ? rows[i] : "").toCharArray();
		AnswerStore.saveAnswer(TestSupport.app(), new AnswerGrid(LEVEL, cells));
	}

	private static String[] solvedButLast()
	{
		// Cloned so SOLUTION itself is not changed.
		String[] rows = SOLUTION.clone();
		rows[7] = "";
		return rows;
	}

	private String row(int row)
	{
		return new String(battle.grid.userInput.cells[row]);
	}

	private View keyboard(int id)
	{
		return battle.viewFinder.findChildView(id);
	}

	private void press(int keyboard, int... keys)
	{
		for (int key : keys)
			keyboard(keyboard).findViewById(key).performClick();
	}

	private static String text(Dialog dialog, int id)
	{
		return ((TextView) dialog.findViewById(id)).getText().toString();
	}

	private static boolean struck(View row)
	{
		TextView label = (TextView) row.findViewById(R.id.group_name);
		// A solved word's clue is marked by the strike-through flag on its label's paint.
		return (label.getPaint().getFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
	}

	/** Lays the board out at 400x400 and draws it: cells of 38 px from (10, 19). */
	private ShadowCanvas draw()
	{
		// Laying the view out gives it a size, so cell positions are fixed before drawing.
		battle.crosswordView.layout(0, 0, 400, 400);
		Canvas canvas = new Canvas(Bitmap.createBitmap(400, 400, Bitmap.Config.ARGB_8888));
		battle.crosswordView.draw(canvas);
		return shadowOf(canvas);
	}

	private void tap(int col, int row)
	{
		draw();
		// The centre of a cell: x = 10 + 19 + 38 × col, y = 19 + 19 + 38 × row, so (1, 5) is
		// tapped at (67, 228).
		float x = 29 + 38 * col, y = 38 + 38 * row;
		long t = SystemClock.uptimeMillis();
		battle.crosswordView.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
		// A down followed 50 ms later by an up at the same point is read as a tap.
		battle.crosswordView.dispatchTouchEvent(MotionEvent.obtain(t, t + 50, MotionEvent.ACTION_UP, x, y, 0));
	}

	private void assertSelection(int direction, int index, int col, int row)
	{
		// direction is 1 for across and 2 for down.
		assertEquals(direction, battle.crosswordView.direction);
		assertEquals(index, battle.crosswordView.wordIndex);
		assertEquals(new Point(col, row), battle.crosswordView.getPosition());
	}
}
