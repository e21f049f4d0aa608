/*
 * Tests PuzzleGrid on a small puzzle, checking how setLetter treats correct and block cells, how
 * correct letters are counted per word, and when the grid counts as solved; it also checks
 * CrosswordView's cursor steps over correct cells and ChineseTiles' numerals.
 */
package com.calvario.board;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import com.calvario.answer.store.AnswerGrid;
import com.calvario.catalog.Puzzle;

import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/**
 * A 4x3 puzzle: across 0 大家好 (row 0), down 0 家人们 (column 1).
 */
@RunWith(RobolectricTestRunner.class)
public class PuzzleGridTest
{
	private PuzzleGrid grid;

	@Before
	public void setUp() throws Exception
	{
		// ＊ marks a block cell; cells are addressed row first, so 家 at (0, 1) belongs to both
		// words.
		Puzzle puzzle = Puzzle.fromJson(1, new JSONObject("{columns:4, rows:3,"
				+ "content:['大家好＊', '＊人＊＊', '＊们＊＊'],"
				+ "horizontal:[{key:'大家好'}], vertical:[{key:'家人们'}]}"));
		grid = new PuzzleGrid(puzzle, new AnswerGrid(puzzle));
	}

	@Test
	public void setLetterKeepsCorrectCellsAndSolvedNeedsEveryCellRight()
	{
		grid.setLetter('X', 0, 0);
		assertEquals('X', grid.userInput.cellAt(0, 0));
		grid.setLetter('大', 0, 0);
		// Once 大 is correct, writing X over it leaves it, and the block at (0, 3) takes no letter
		// at all.
		grid.setLetter('X', 0, 0);
		grid.setLetter('X', 0, 3);
		assertEquals('大', grid.userInput.cellAt(0, 0));
		assertEquals(' ', grid.userInput.cellAt(0, 3));

		grid.setLetter('家', 0, 1);
		// 家 counts in both words: across has 大 and 家 right, so 2; down has only 家, so 1.
		assertEquals(2, grid.countCorrectLetters(1, 0));
		assertEquals(1, grid.countCorrectLetters(2, 0));
		grid.setLetter('好', 0, 2);
		grid.setLetter('人', 1, 1);
		assertFalse(grid.isSolved());
		// A wrong letter in the last cell keeps the grid unsolved.
		grid.setLetter('X', 2, 1);
		assertFalse(grid.isSolved());
		grid.setLetter('们', 2, 1);
		assertTrue(grid.isSolved());
	}

	@Test
	public void cursorStepsSkipCorrectCells()
	{
		CrosswordView view = new CrosswordView(RuntimeEnvironment.getApplication());
		view.attach(grid, new BoardStyle(), new CrosswordListener()
		{
			public void onSelectionChanged(int oldDirection, int oldIndex, int direction, int index)
			{
			}

			public void onTapOutside()
			{
			}
		});
		grid.setLetter('家', 0, 1);
		// Points are (column, row): from the start the next step skips the correct 家 at (1, 0) and
		// lands on (2, 0).
		assertEquals(new Point(2, 0), view.getNextPosition());
		view.moveCursor(new Point(2, 0));
		// At the word's last cell the next position stays put, and the previous one skips 家 back
		// to (0, 0).
		assertEquals(new Point(2, 0), view.getNextPosition());
		assertEquals(new Point(0, 0), view.getPrePosition());

		view.selectWord(2, 0);
		grid.setLetter('人', 1, 1);
		assertEquals(new Point(1, 2), view.getNextPosition());
		view.moveCursor(new Point(1, 2));
		// Going back from (1, 2) past the correct 人 stops at the word's first cell (1, 0), even
		// though 家 there is correct.
		assertEquals(new Point(1, 0), view.getPrePosition());
	}

	@Test
	public void chineseNumeralsUpToNinetyNine()
	{
		// Covers the cases 1 to 99: a lone 十 for 10, no leading 一 before 十, and no trailing digit
		// for 20.
		int[] numbers = { 1, 10, 11, 20, 21, 99 };
		String[] numerals = { "一", "十", "十一", "二十", "二十一", "九十九" };
		for (int i = 0; i < numbers.length; i++)
			assertEquals(numerals[i], ChineseTiles.toChineseNumeral(numbers[i]));
	}
}
