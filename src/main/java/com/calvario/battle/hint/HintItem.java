/*
 * One clue row in the hint list. The label is built once when the item is created. The progress
 * text is built once, on first request, from the letters entered along the clue. The
 * correct-letter count is asked of the puzzle grid each time.
 */
package com.calvario.battle.hint;

import android.graphics.Color;
import android.graphics.Point;

import com.calvario.board.ChineseTiles;
import com.calvario.board.PuzzleGrid;
import com.calvario.catalog.Clue;

public final class HintItem {
    private static String numberedFormat = "";
    private static String plainFormat = "";
    Clue clue;
    public int direction;
    Integer color;
    public int index;
    String label;
    PuzzleGrid puzzle;
    String progressText;

    public HintItem(PuzzleGrid puzzleGrid, Clue clue, int index, int direction) {
        this.puzzle = puzzleGrid;
        this.clue = clue;
        this.direction = direction;
        this.index = index;
        // Direction 1 numbers clues with index + 1 as a decimal number. Any other direction passes
        // the same number through ChineseTiles.toChineseNumeral.
        boolean across = direction == 1;
        String format = across ? numberedFormat : plainFormat;
        if (across) {
            this.label = String.format(format, index + 1, clue.hint);
            return;
        }
        this.label = String.format(format, ChineseTiles.toChineseNumeral(index + 1), clue.hint);
    }

    public final String getLabel() {
        return this.label;
    }

    /**
     * The result is cached on first call, so letters entered later do not change the text.
     */
    public final String getProgressText() {
        if (this.progressText == null) {
            int length = this.clue.answer.length();
            Point start = this.clue.start;
            Point end = this.clue.end;
            char[][] cells = this.puzzle.userInput.cells;
            int filled = 0;
            String format = "";
            // Count the filled cells along the clue's row or column
            if (start.y == end.y) {
                // The end column or row is not counted, because each loop stops before end.x or
                // end.y.
                for (int col = start.x; col < end.x; col++) {
                    if (cells[start.y][col] != ' ') {
                        filled++;
                    }
                }
            } else {
                for (int row = start.y; row < end.y; row++) {
                    if (cells[row][start.x] != ' ') {
                        filled++;
                    }
                }
            }
            this.progressText = String.format(format, filled, length);
        }
        return this.progressText;
    }

    /**
     * Defaults to black on first call and keeps that value afterwards.
     */
    public final int getColor() {
        if (this.color == null) {
            this.color = Color.BLACK;
        }
        return this.color;
    }

    public final int getLength() {
        return this.clue.answer.length();
    }

    /**
     * Not cached, so the count reflects the grid's current state.
     */
    public final int getCorrectCount() {
        return this.puzzle.countCorrectLetters(this.direction, this.index);
    }
}
