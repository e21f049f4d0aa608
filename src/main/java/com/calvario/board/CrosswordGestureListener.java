/*
 * Turns taps on the crossword view into word selection. onSingleTapUp maps the tap to a cell
 * through CrosswordView.pointToCell and picks a direction (1 across, 2 down) and a word index. It
 * writes these straight into the view's fields, moves the cursor and reports the old and new
 * selection to the view's listener. The other gesture callbacks do nothing.
 */
package com.calvario.board;

import android.graphics.Point;
import android.view.GestureDetector;
import android.view.MotionEvent;

final class CrosswordGestureListener implements GestureDetector.OnGestureListener {
	final CrosswordView view;

	CrosswordGestureListener(CrosswordView view) {
		super();
		this.view = view;
	}

	@Override
	public final boolean onDown(MotionEvent event) {
		return true;
	}

	@Override
	public final boolean onFling(MotionEvent e1, MotionEvent e2,
			float velocityX, float velocityY) {
		return false;
	}

	public final void onLongPress(MotionEvent event) {

	}

	public final boolean onScroll(MotionEvent e1, MotionEvent e2,
			float distanceX, float distanceY) {

		return false;
	}

	public final void onShowPress(MotionEvent event) {
	}

	/**
	 * 点击事件：选中所点单元格所在的词；再次点击光标所在单元格可切换方向
	 * */
	public final boolean onSingleTapUp(MotionEvent event) {
		CrosswordView view = this.view;
		Point point = view.pointToCell(event);
		// pointToCell yields (-1,-1) for taps off the grid or on a block cell, and those taps go
		// to onTapOutside.
		if (point.x >= 0 && point.y >= 0) {
			int oldDirection = view.direction;
			int oldWordIndex = view.wordIndex;

			int direction = view.direction;
			{

				boolean inSelectedWord;
				{
					inSelectedWord = (direction == 1 ? view.grid.acrossIndex
								: view.grid.downIndex)[point.y][point.x] == view.wordIndex;
				}

				// A cell outside the current word picks down only when it starts a down word but
				// no across word; otherwise across is tried first.
				if (!inSelectedWord) {
					boolean isAcrossStart = view.isAcrossStart(point.y,
							point.x);
					boolean isDownStart = view
							.isDownStart(point.y, point.x);
					if (isDownStart && !isAcrossStart) {

						direction = 2;
					} else {
						direction = 1;
					}
				} else {

					// Tapping the cursor cell inside the selected word toggles the direction, e.g.
					// from across to down.
					if (point.x == view.cursor.x && point.y == view.cursor.y) {
						direction = view.direction == 1 ? 2 : 1;
					}

				}

			}

			int[][] indexs = direction == 1 ? view.grid.acrossIndex
					: view.grid.downIndex;
			// If the chosen direction has no word through this cell (index -1), the other
			// direction is used instead.
			if (indexs[point.y][point.x] >= 0) {
				view.direction = direction;
				view.wordIndex = indexs[point.y][point.x];
			} else {

				direction = direction == 1 ? 2 : 1;

				indexs = direction == 1 ? view.grid.acrossIndex
						: view.grid.downIndex;
				view.direction = direction;
				view.wordIndex = indexs[point.y][point.x];
			}

			view.moveCursor(point);
			view.listener.onSelectionChanged(oldDirection, oldWordIndex,
					view.direction, view.wordIndex);

		} else {
			view.listener.onTapOutside();
		}
		return true;
	}
}
