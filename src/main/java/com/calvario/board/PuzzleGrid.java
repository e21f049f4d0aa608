/*
 * Holds a puzzle's solution and the player's AnswerGrid and derives the word layout from them.
 * cellMask marks open cells, while acrossIndex and downIndex give, for each cell, the number of
 * the across or down word through it, or -1. The constructor builds these arrays and writes each
 * word's start and end into the puzzle's clue arrays, which CrosswordView then reads. Writes go
 * through setLetter, fillAcross and fillDown, which leave already-correct cells unchanged.
 * isSolved and countCorrectLetters compare the input with the solution.
 */
package com.calvario.board;

import android.graphics.Point;

import com.calvario.answer.store.AnswerGrid;
import com.calvario.catalog.Clue;
import com.calvario.catalog.Puzzle;

public final class PuzzleGrid {

	public Puzzle puzzle;

	public AnswerGrid userInput;

	public boolean[][] cellMask; 

	public int[][] acrossIndex;
	public int[][] downIndex;

	// 用来判断是否是空格，
	private static char blockChar = '＊';

	public PuzzleGrid(Puzzle puzzle, AnswerGrid userInput) {
		this.puzzle = puzzle;
		this.userInput = userInput;
		buildSlots();
	}

	private void buildSlots() {
		boolean[][] cellMask;
		{
			String[] content = puzzle.content;
			cellMask = new boolean[content.length][];
			for (int iRow = 0; iRow < content.length; iRow++) {
				String row = content[iRow];
				cellMask[iRow] = new boolean[row.length()];

				for (int iCol = 0; iCol < cellMask[iRow].length; iCol++) {
					cellMask[iRow][iCol] = row.charAt(iCol) != blockChar;
				}
			}
			this.cellMask = cellMask;
		}

		// A cell joins an across word when it is open and has an open left or right neighbour, so
		// a lone open cell gets -1. Runs are numbered in reading order without resetting per row,
		// and the clue arrays must hold one entry per run in that order.
		int wordCount = 0;
		Point start = null, end = null;

		int[][] acrossIndex = new int[cellMask.length][];
		for (int iRow = 0; iRow < cellMask.length; iRow++) {
			acrossIndex[iRow] = new int[cellMask[iRow].length];
		}
		for (int iRow = 0; iRow < cellMask.length; iRow++) {
			boolean isWord = false;

			for (int iCol = 0, l = cellMask[iRow].length; iCol < l; iCol++) {
				boolean bs;
				if (iCol == 0) {
					// Column 0 reads column 1, so every row needs at least two cells; the last
					// column reads only its left neighbour.
					bs = cellMask[iRow][iCol] && cellMask[iRow][iCol + 1];
				} else if (iCol + 1 < l) {
					bs = (cellMask[iRow][iCol] && cellMask[iRow][iCol + 1])
							|| (cellMask[iRow][iCol] && cellMask[iRow][iCol - 1]);
				} else {
					bs = cellMask[iRow][iCol] && cellMask[iRow][iCol - 1];
				}

				if (!isWord && bs) {
					wordCount++;
					start = new Point(iCol, iRow);
				}
				// The stored end is the first cell after the run; e.g. row "AB＊C" sets the clue
				// range to columns 0 to 2 and leaves column 3 at -1.
				if (isWord && !bs) {
					end = new Point(iCol, iRow);
					puzzle.horizontalClues[wordCount - 1].setRange(start, end);

				}
				// A run that reaches the row end gets end x = row length, which keeps the end
				// exclusive.
				if (bs && (iCol + 1) == l) {
					end = new Point(l, iRow);
					puzzle.horizontalClues[wordCount - 1].setRange(start, end);

				}

				isWord = bs;
				acrossIndex[iRow][iCol] = isWord ? (wordCount - 1) : -1;
			}
		}
		this.acrossIndex = acrossIndex;

		wordCount = 0;
		start = null;
		end = null;

		int[][] downIndex = new int[cellMask.length][];
		for (int iRow = 0; iRow < cellMask.length; iRow++) {
			downIndex[iRow] = new int[cellMask[iRow].length];
		}
		// Down words are numbered column by column, left to right, using the first row's width.
		for (int iCol = 0; iCol < cellMask[0].length; iCol++) {
			int h = cellMask.length;
			boolean isWord = false;

			for (int iRow = 0; iRow < h; iRow++) {
				boolean bs;
				if (iRow == 0) {
					bs = cellMask[iRow][iCol] && cellMask[iRow + 1][iCol];
				} else if (iRow + 1 < h) {
					bs = (cellMask[iRow][iCol] && cellMask[iRow + 1][iCol])
							|| (cellMask[iRow][iCol] && cellMask[iRow - 1][iCol]);
				} else {
					bs = cellMask[iRow][iCol] && cellMask[iRow - 1][iCol];
				}

				if (!isWord && bs) {
					wordCount++;
					start = new Point(iCol, iRow);
				}
				if (isWord && !bs) {
					end = new Point(iCol, iRow);
					puzzle.verticalClues[wordCount - 1].setRange(start, end);

				}

				if (bs && (iRow + 1) == h) {
					end = new Point(iCol, h);
					puzzle.verticalClues[wordCount - 1].setRange(start, end);

				}

				isWord = bs;
				downIndex[iRow][iCol] = isWord ? (wordCount - 1) : -1;
			}
		}
		this.downIndex = downIndex;
	}

	/**
	 * The counts come from the puzzle's rows and columns fields, not from the array sizes.
	 */
	public final int getRowCount() {
		return puzzle.rows;
	}

	public final int getColumnCount() {
		return puzzle.columns;
	}

	public final String getAnswer(int direction, int index) {

		return getWord(direction, index).answer;
	}

	/**
	 * A cell that already holds its solution letter is locked, and block cells are never written.
	 */
	public final void setLetter(char letter, int iRow, int iCol) {
		if (userInput.cellAt(iRow, iCol) != puzzle.content[iRow].charAt(iCol)) {
			if (cellMask[iRow][iCol]) {
				userInput.cells[iRow][iCol] = letter;
			}
		}

	}

	public final String getClue(int direction, int index) {
		return getWord(direction, index).hint;
	}

	public final int getWordLength(int direction, int index) {
		String answer = getWord(direction, index).answer;

		return answer.length();
	}

	public final Clue getWord(int direction, int index) {
		Clue[] words = direction == 1 ? puzzle.horizontalClues
				: puzzle.verticalClues;
		Clue word = words[index];
		return word;
	}

	public final void fillAcross(String s, int iRow, int iCol) {
		// The fill is clipped to the row width, e.g. "CAT" at column 8 of a 10-wide row writes 2
		// letters. Correct cells are skipped but keep their position in the string, and the first
		// block cell ends the fill.
		int len =  Math.min(s.length(), userInput.cells[0].length-iCol);
		for (int i = 0; i < len; i++) {
			if (userInput.cellAt(iRow, iCol + i) != puzzle.content[iRow].charAt(iCol+i)) {
				if(cellMask[iRow][iCol+i]){
				  userInput.cells[iRow][iCol + i] = s.charAt(i);
				}else{
					return;
				}
			} 
		}

	}

	public final void fillDown(String s, int iRow, int iCol) {
		// Same as fillAcross along a column, clipped to the rows left below iRow.
		int len = Math.min(s.length(), userInput.cells.length - iRow);
		for (int i = 0; i < len; i++) {
			if (userInput.cellAt(iRow + i, iCol) != puzzle.content[iRow+i].charAt(iCol)) {
				if(cellMask[iRow + i][iCol]){
				 userInput.cells[iRow + i][iCol] = s.charAt(i);
				}else{
					return;
				}
			} 
		}

	}

	/**
	 * check whether answer is right
	 * */
	public final boolean isSolved() {
		// Any open cell that is blank or differs from the solution makes the result false and ends
		// both loops early.
		boolean isSolved = true;
		String content[] = puzzle.content;
		char[][] calculatedContent = userInput.cells;

		int rowCount = content.length;
		int columnCount = content[0].length();
		for (int iRow = 0; iRow < rowCount; iRow++) {
			for (int iCol = 0; iCol < columnCount; iCol++) {
				if (!cellMask[iRow][iCol]) {// 如果点是空格
					continue;
				}
				if (calculatedContent[iRow][iCol] == ' ') { // 此处为空，还要填写字母
					isSolved = false;
				} else {
					if (calculatedContent[iRow][iCol] != content[iRow]
							.charAt(iCol)) {
						isSolved = false;
					}
				}
				if (!isSolved) {
					break;
				}
			}
			if (!isSolved) {
				break;
			}
		}
		return isSolved;
	}

	/**
	 * return how many correct letter 
	 * */
	public final int countCorrectLetters(int direction, int index) {
		Clue word = getWord(direction, index);
		Point start = word.start;
		Point end = word.end;

		String[] content = puzzle.content;
		char[][] userInputCells = userInput.cells;

		// The range uses Clue's exclusive end from buildSlots, e.g. start (0,2) and end (2,2)
		// check columns 0 and 1; a shared row means an across word.
		int correct = 0;
		if (start.y == end.y) {// 同一行
			for (int iCol = start.x; iCol < end.x; iCol++) {
				if (userInputCells[start.y][iCol] == content[start.y]
						.charAt(iCol)) {
					correct++;
				}
			}
		} else {// 同一列
			for (int iRow = start.y; iRow < end.y; iRow++) {
				if (userInputCells[iRow][start.x] == content[iRow]
						.charAt(start.x)) {
					correct++;
				}
			}
		}
		return correct;
	}
}
