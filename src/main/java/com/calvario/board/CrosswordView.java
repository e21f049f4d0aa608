/*
 * Draws a crossword from a PuzzleGrid and tracks the selection: a direction (1 across, any other
 * value down), a word index and a cursor cell. attach must run first, since onDraw returns early
 * without a grid and style, and pointToCell reads the grid. onDraw also stores the cell size and
 * grid origin that pointToCell later uses to map touches, so touches before the first draw map to
 * no cell. Touches flow through CrosswordGestureListener, which edits direction, wordIndex and
 * cursor directly.
 */
package com.calvario.board;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Paint.FontMetrics;
import android.graphics.Point;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.GestureDetector;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;

import com.lorsalor.play.crossword.R;
import com.calvario.catalog.Clue;

public final class CrosswordView extends View {
	PuzzleGrid grid;

	BoardStyle style;

	GestureDetector gestureDetector;

	CrosswordListener listener;

	// x is ranged from left to right
	// y is ranged from top to bottom
	public Point cursor;

	boolean inputLocked;

	/**
	 * 1 selects across words; every other value is treated as down by the lookups below.
	 */
	public int direction;

	/**
	 * Index into horizontalClues or verticalClues for the current direction, matching the values
	 * stored in acrossIndex or downIndex.
	 */
	public int wordIndex;

	Drawable cursorDrawable;

	Paint paint = new Paint();
	Rect cellRect = new Rect();

	/**
	 * Written by each onDraw and read by pointToCell; cellSize stays 0 until the first draw.
	 */
	Point gridOrigin = new Point();
	int cellSize;
	/**
	 * BOTTOM pins the grid to the bottom edge; CENTER centres it vertically (see setKeyboard).
	 */
	int gravity = Gravity.BOTTOM;

	public CrosswordView(Context context) {
		super(context);
		gestureDetector = new GestureDetector(getContext(),
				new CrosswordGestureListener(this));
		cursor = new Point(-1, -1);
		inputLocked = false;
		direction = 1;
		wordIndex = 0;
		cursorDrawable = getContext().getResources().getDrawable(
				R.drawable.dash_round_rect);
	}

	@Override
	protected final void onDraw(Canvas canvas) {
		super.onDraw(canvas);
		if (grid == null || style == null) {
			return;
		}

		int nRows = grid.getRowCount();
		int nCols = grid.getColumnCount();

		int w = getWidth();
		int h = getHeight();

		// Cell size comes from the shorter side and the column count only; e.g. 1080x1600 with
		// scale 0.96 and 10 columns gives (int)1036.8/10 = 103, so the grid is 1030 wide.
		int cellSize = (int) (Math.min(w, h) * style.cellScale) / nCols;
		int gridSize = cellSize * nCols;

		this.cellSize = cellSize;

		// The grid is always centred horizontally; vertically, gy 1 pushes it to the bottom, e.g.
		// y = 1600-1030-1 = 569, while 0.5 centres it.
		float gy = gravity == Gravity.BOTTOM ? 1f : 0.5f;
		int x = (int) (0.5f * (w - gridSize));
		int y = (int) (gy * (h - gridSize) - 1);
		gridOrigin.set(x, y);
		Paint paint = this.paint;
		Rect cellRect = this.cellRect;

		canvas.save();
		int[][] index = direction == 1 ? grid.acrossIndex : grid.downIndex;

		{

			boolean[][] cells = grid.cellMask;

			for (int row = 0; row < cells.length; row++) {

				boolean[] rowCells = cells[row];
				for (int col = 0; col < rowCells.length; col++) {
					if (!rowCells[col]) {
						continue;
					}

					int ccx = x + cellSize * col;
					int ccy = y + cellSize * row;

					cellRect.set(ccx, ccy, ccx + cellSize, ccy + cellSize);

					paint.setStyle(Paint.Style.FILL);
					
					// Cells of the selected word in the current direction get the highlight fill;
					// every open cell is then outlined in black.
					if(index[row][col]==wordIndex){
						paint.setColor(0xff3399ff);
					}else{
						paint.setColor(Color.WHITE);
					}
					canvas.drawRect(cellRect, paint);

					paint.setColor(Color.BLACK);
					paint.setStyle(Paint.Style.STROKE);
					canvas.drawRect(cellRect, paint);
				}
			}
			paint.setStyle(Paint.Style.FILL);
		}

		{
			int col = cursor.x;
			int row = cursor.y;
			// A cursor of (-1,-1) is skipped; otherwise the drawable is inset 1 px plus 3 px of
			// padding inside the cell.
			if (row >= 0 && col >= 0 && grid.cellMask[row][col]) {// 必须是有效的，在puzzle上面的，
				int ccx = x + cellSize * col + 1;
				int ccy = y + cellSize * row + 1;

				int padding = 3;
				cursorDrawable.setBounds(ccx + padding, ccy + padding, ccx
						+ cellSize - padding - 1, ccy + cellSize - padding - 1);
				cursorDrawable.draw(canvas);
			}
		}

		float labelScale = 0.2f;
		float boxMargin = 0.05f;

		// draw across line index
		{
			int[][] indexs = grid.acrossIndex;
			paint.setColor(0xff1182ff);
			paint.setTypeface(style.regularTypeface);
			paint.setTextSize(labelScale * cellSize);
			FontMetrics metrics = paint.getFontMetrics();
			float th = metrics.descent - metrics.ascent;
			for (int iRow = 0; iRow < indexs.length; iRow++) {
				int[] indexRow = indexs[iRow];
				for (int iCol = 0; iCol < indexRow.length; iCol++) {
					// Across numbers are 1-based word indices, drawn at the left margin and
					// centred vertically using the font's ascent and descent.
					if (isAcrossStart(iRow, iCol)) {
						canvas.drawText(Integer
								.toString(indexRow[iCol] + 1), iCol * cellSize
								+ x + cellSize * boxMargin, iRow * cellSize + y
								+ (cellSize - th) / 2 - metrics.ascent, paint);
					}
				}
			}
		}

		// draw down line index
		{
			int[][] indexs = grid.downIndex;
			paint.setColor(0xff1182ff);
			paint.setTypeface(style.regularTypeface);
			paint.setTextSize(labelScale * cellSize);
			FontMetrics metrics = paint.getFontMetrics();

			for (int iRow = 0; iRow < indexs.length; iRow++) {
				int[] indexRow = indexs[iRow];
				for (int iCol = 0; iCol < indexRow.length; iCol++) {
					if (isDownStart(iRow, iCol)) {
						// Down numbers use the string from ChineseTiles.toChineseNumeral, centred
						// horizontally near the top of the start cell.
						String txt = ChineseTiles.toChineseNumeral(indexRow[iCol] + 1);
						float tw = paint.measureText(txt);
						canvas.drawText(txt, iCol * cellSize + x
								+ (cellSize - tw) / 2, iRow * cellSize + y
								+ cellSize * boxMargin - metrics.ascent, paint);
					}
				}
			}
		}

		// draw text
		{
			paint.setTypeface(style.regularTypeface);
			paint.setTextSize(cellSize * 0.64f);
			FontMetrics metrics = paint.getFontMetrics();
			float th = metrics.descent - metrics.ascent;

			char[][] calculatedContent = grid.userInput.cells;
			boolean[][] cellMask = grid.cellMask;

			for (int y0 = 0; y0 < cellMask.length; y0++) {
				for (int x0 = 0; x0 < cellMask[y0].length; x0++) {
					// A space in userInput marks an empty cell, which draws no letter.
					if (cellMask[y0][x0]
							&& calculatedContent[y0][x0] != ' ') {

						PuzzleGrid grid = this.grid;
						int cl;
						{

							boolean boxIsVertical;
							if (direction == 1) {
								boxIsVertical = false;
							} else {
								boxIsVertical = true;
							}
							int[][] selectedIndex = boxIsVertical ? grid.downIndex
									: grid.acrossIndex;
							int index0 = selectedIndex[y0][x0];
							// Letters inside the selected word are white so they stand out on the
							// highlight fill; other letters turn blue when either the across or
							// the down word through the cell has every letter correct, and are
							// black otherwise.
							if (index0 == this.wordIndex) {
								cl = Color.WHITE;
							} else {

								// words that are completely correct are drawn in blue
								if (grid.acrossIndex[y0][x0] >= 0) {
									int wordIndex0 = grid.acrossIndex[y0][x0];
									cl = grid.countCorrectLetters(1,
											wordIndex0) == grid.getWordLength(1,
											wordIndex0) ? Color.BLUE
											: Color.BLACK;
								} else {
									cl = Color.BLACK;
								}
								if (cl == Color.BLACK
										&& grid.downIndex[y0][x0] >= 0) {
									int wordIndex0 = grid.downIndex[y0][x0];
									cl = grid.countCorrectLetters(2,
											wordIndex0) == grid.getWordLength(2,
											wordIndex0) ? Color.BLUE
											: Color.BLACK;
								}
							}

						}

						float tw = paint.measureText(calculatedContent[y0],
								x0, 1);
						paint.setColor(cl);
						// Baseline = cell top + (cellSize - th)/2 - ascent, which centres the
						// font's ascent-to-descent box in the cell.
						canvas.drawText(calculatedContent[y0], x0, 1, x
								+ cellSize * x0 + (cellSize - tw) / 2, y
								+ cellSize * y0 + (cellSize - th) / 2
								- metrics.ascent, paint);

					}
				}
			}
		}

		canvas.restore();
	}

	/**
	 * Stores the grid, style and listener, moves the cursor to the start of the current word and
	 * reports the selection with -1 as the old direction and index.
	 */
	public final void attach(PuzzleGrid grid, BoardStyle style,
			CrosswordListener listener) {
		this.grid = grid;
		this.style = style;
		this.listener = listener;

		cursor = getWordStart(direction, wordIndex);

		listener.onSelectionChanged(-1, -1, direction, wordIndex);

	}

	public final Point getPosition() {
		return cursor;
	}

	/**
	 * The array is sized from the answer length and filled from start to the inclusive end given
	 * by findWordEnd.
	 */
	public final char[] getAnswer() {
		char[] answerChars = new char[grid.getAnswer(direction, wordIndex)
				.length()];

		Point start = getWordStart(direction, wordIndex);
		// findWordEnd returns the inclusive last cell, so the loops use <=; the Clue.end set by
		// PuzzleGrid lies one past the word instead.
		Point end = findWordEnd(direction, wordIndex);

		if (direction == 1) {// 同一行
			for (int iCol = start.x; iCol <= end.x; iCol++) {
				answerChars[iCol - start.x] = grid.userInput.cells[start.y][iCol];
			}
		} else {// 同一列
			for (int iRow = start.y; iRow <= end.y; iRow++) {
				answerChars[iRow - start.y] = grid.userInput.cells[iRow][start.x];
			}
		}
		return answerChars;
	}

	/**
	 * Maps a touch to column x and row y using the origin and cell size from the last draw; taps
	 * off the grid or on a block cell give (-1,-1). E.g. origin (25,569), cell 103 and touch
	 * (240,700) give (2,1).
	 */
	final Point pointToCell(MotionEvent ev) {
		Point point = new Point(-1, -1);
		int cx = (int) (ev.getX() - gridOrigin.x);
		int cy = (int) (ev.getY() - gridOrigin.y);
		int w = grid.getColumnCount() * cellSize;
		int h = grid.getRowCount() * cellSize;
		if (cx >= 0 && cy >= 0 && cx < w && cy < h) {
			int x = cx / cellSize;
			int y = cy / cellSize;

			if (grid.cellMask[y][x]) {
				point.set(x, y);
			}

		}
		return point;
	}

	/**
	 * True when the cell is in an across word and its left neighbour is not, or when the cell sits
	 * in column 0; isDownStart applies the same test using the cell above.
	 */
	public final boolean isAcrossStart(int row, int col) {
		boolean isAcrossStart = false;
		int[][] across = grid.acrossIndex;
		if (col == 0) {
			isAcrossStart = (across[row][col] >= 0);
		} else {
			isAcrossStart = (across[row][col] >= 0)
					&& !(across[row][col - 1] >= 0);
		}
		return isAcrossStart;
	}

	public final boolean isDownStart(int row, int col) {
		boolean isDownStart = false;
		int[][] down = grid.downIndex;
		if (row == 0) {
			isDownStart = (down[row][col] >= 0);
		} else {
			isDownStart = (down[row][col] >= 0)
					&& !(down[row - 1][col] >= 0);
		}
		return isDownStart;
	}

	/**
	 * Steps one cell along the current direction, skipping cells whose input already equals the
	 * solution, and returns the first cell that is wrong or empty. The step is clamped to the last
	 * column or row and refused when the target has no word in this direction. At a word's end the
	 * loop therefore stops and returns the current cell, which on the first pass is the view's own
	 * cursor object rather than a copy. E.g. across from (3,2), with (4,2) correct and (5,2)
	 * empty, returns (5,2).
	 */
	public final Point getNextPosition() {
		Point cursor = this.cursor;
		Point p;
		while (true) {
			int direction = this.direction;

			p = new Point(cursor.x, cursor.y);
			int[][] index = direction == 1 ? grid.acrossIndex : grid.downIndex;
			int y = cursor.y;
			int x = cursor.x;
			int py = y + (direction == 1 ? 0 : 1);
			int px = x + (direction == 1 ? 1 : 0);

			px += px >= grid.getColumnCount() ? -1 : 0;
			py += py >= grid.getRowCount() ? -1 : 0;
			if (index[py][px] >= 0) { // this place has a line
				p.y = py;
				p.x = px;
			}

			char c = grid.userInput.cells[p.y][p.x];

			if (c != this.grid.puzzle.content[p.y].charAt(p.x)) {
				break;
			} else if (cursor.x == p.x && cursor.y == p.y) {
				p = cursor;
				break;
			}

			cursor = p;

		}
		return p;
	}

	/**
	 * Mirror of getNextPosition, moving left or up and clamping at index 0.
	 */
	public final Point getPrePosition() {
		Point cursor = this.cursor;
		Point p;
		while (true) {
			int direction = this.direction;

			p = new Point(cursor.x, cursor.y);
			int[][] index = direction == 1 ? grid.acrossIndex : grid.downIndex;
			int y = cursor.y;
			int x = cursor.x;
			int py = y + (direction == 1 ? 0 : -1);
			int px = x + (direction == 1 ? -1 : 0);

			px = px < 0 ? 0 : px;
			py = py < 0 ? 0 : py;
			if (index[py][px] >= 0) { // this place has a line
				p.y = py;
				p.x = px;
			}

			char c = grid.userInput.cells[p.y][p.x];

			if (c != this.grid.puzzle.content[p.y].charAt(p.x)) {
				break;
			} else if (cursor.x == p.x && cursor.y == p.y) {
				p = cursor;
				break;
			}

			cursor = p;

		}
		return p;
	}

	/**
	 * find the end cell of the given word
	 * */
	private Point findWordEnd(int direction, int wordIndex) {
		Point end = new Point(-1, -1);
		int[][] index = direction == 1 ? grid.acrossIndex : grid.downIndex;
		// Each row (or column) is scanned from its far end, and the last match found wins; if no
		// cell has the index, (-1,-1) is returned.
		if (direction == 1) {
			for (int iRow = 0; iRow < index.length; iRow++) {
				for (int iCol = index[iRow].length - 1; iCol >= 0; iCol--) {
					if (index[iRow][iCol] == wordIndex) {
						end.y = iRow;
						end.x = iCol;
						break;
					}
				}
			}
		} else {
			for (int iCol = 0; iCol < index[0].length; iCol++) {
				for (int iRow = index.length - 1; iRow >= 0; iRow--) {
					if (index[iRow][iCol] == wordIndex) {
						end.y = iRow;
						end.x = iCol;
						break;
					}
				}
			}
		}
		return end;
	}

	@Override
	protected final void onFinishInflate() {
		super.onFinishInflate();
	}

	@Override
	public final boolean onTouchEvent(MotionEvent event) {
		// Every event goes to the gesture detector, and true is returned so the view keeps
		// receiving the rest of each touch sequence.
		super.onTouchEvent(event);
		gestureDetector.onTouchEvent(event);
		return true;
	}

	// check whether is all letters filled
	public final boolean isWordFilled() {

		// Scans from the word start to the inclusive end from findWordEnd; a single space cell
		// makes the result false.
		boolean isFilled = true;
		Point start = getWordStart(direction, wordIndex);
		Point end = findWordEnd(this.direction, this.wordIndex);
		if (direction == 1) {
			for (int iCol = start.x; iCol <= end.x; iCol++) {
				if (grid.userInput.cells[start.y][iCol] == ' ') {
					isFilled = false;
					break;
				}
			}
		} else {
			for (int iRow = start.y; iRow <= end.y; iRow++) {
				if (grid.userInput.cells[iRow][start.x] == ' ') {
					isFilled = false;
					break;
				}
			}
		}

		return isFilled;
	}

	/**
	 * Copies into the existing cursor Point and redraws; negative coordinates, such as the (-1,-1)
	 * from pointToCell, are ignored.
	 */
	public final void moveCursor(Point pos) {
		if (pos.x >= 0 && pos.y >= 0) {
			cursor.set(pos.x, pos.y);
			invalidate();

		}
	}

	/**
	 * Returns a fresh copy of the clue's start, so callers may change it without moving the clue.
	 */
	public final Point getWordStart(int wordDirection, int wordIndex) {
		Clue[] words = wordDirection == 1 ? grid.puzzle.horizontalClues
				: grid.puzzle.verticalClues;
		Clue word = words[wordIndex];
		return new Point(word.start.x, word.start.y);
	}

	/**
	 * Unlike the tap path, this jumps the cursor to the word's first cell, redraws, and notifies
	 * the listener only if one is attached.
	 */
	public final void selectWord(int direction, int wordIndex) {
		int oldDirection = this.direction;
		int oldIndex = this.wordIndex;

		this.direction = direction;
		this.wordIndex = wordIndex;
		Clue[] words = direction == 1 ? grid.puzzle.horizontalClues
				: grid.puzzle.verticalClues;
		Clue word = words[wordIndex];

		Point pos = word.start;
		cursor.set(pos.x, pos.y);
		invalidate();

		if (listener != null) {
			listener.onSelectionChanged(oldDirection, oldIndex, direction,
					wordIndex);
		}
	}

	@Override
	protected final void onAttachedToWindow() {
		super.onAttachedToWindow();
	}

	@Override
	protected final void onDetachedFromWindow() {
		super.onDetachedFromWindow();
	}

	/**
	 * Style 0 bottom-aligns the grid and any other value centres it; this does not invalidate, so
	 * the change shows on the next draw.
	 */
	public final void setKeyboard(int keyboardStyle) {
		gravity = keyboardStyle == 0 ? Gravity.BOTTOM : Gravity.CENTER;
	}

}
