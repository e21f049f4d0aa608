package com.calvario.battle.hint;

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

    public HintItem(PuzzleGrid puzzleGrid, Clue clue2, int i, int i2) {
        this.puzzle = puzzleGrid;
        this.clue = clue2;
        this.direction = i2;
        this.index = i;
        boolean z = i2 == 1;
        String str = z ? numberedFormat : plainFormat;
        if (z) {
            Object[] objArr = new Object[2];
            objArr[0] = Integer.valueOf(i + 1);
            objArr[1] = clue2.hint;
            this.label = String.format(str, objArr);
            return;
        }
        Object[] objArr2 = new Object[2];
        objArr2[0] = ChineseTiles.toChineseNumeral(i + 1);
        objArr2[1] = clue2.hint;
        this.label = String.format(str, objArr2);
    }

    public final String getLabel() {
        return this.label;
    }

    public final String getProgressText() {
        if (this.progressText == null) {
            int length = this.clue.answer.length();
            Point start = this.clue.start;
            Point end = this.clue.end;
            char[][] cells = this.puzzle.userInput.cells;
            int i = 0;
            String str = "";
            // Count the filled cells along the clue's row or column
            if (start.y == end.y) {
                for (int i2 = start.x; i2 < end.x; i2++) {
                    if (cells[start.y][i2] != 32) {
                        i++;
                    }
                }
            } else {
                for (int i3 = start.y; i3 < end.y; i3++) {
                    if (cells[i3][start.x] != 32) {
                        i++;
                    }
                }
            }
            Object[] objArr = {Integer.valueOf(i), Integer.valueOf(length)};
            this.progressText = String.format(str, objArr);
        }
        return this.progressText;
    }

    public final int getColor() {
        if (this.color == null) {
            this.color = Integer.valueOf(-16777216);
        }
        return this.color.intValue();
    }

    public final int getLength() {
        return this.clue.answer.length();
    }

    public final int getSolution() {
        return this.puzzle.countCorrectLetters(this.direction, this.index);
    }
}
