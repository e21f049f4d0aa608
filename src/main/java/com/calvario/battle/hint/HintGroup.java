package com.calvario.battle.hint;

import com.calvario.board.PuzzleGrid;
import com.calvario.catalog.Clue;

import java.util.ArrayList;

public final class HintGroup {
    String title;
    ArrayList items;
    int index;
    PuzzleGrid puzzle;

    public HintGroup(PuzzleGrid puzzleGrid, int index2, String title2) {
        this.index = index2;
        this.title = title2;
        int i = 15;
        this.items = new ArrayList(i);
        this.puzzle = puzzleGrid;
    }

    public final void addItems(Clue[] clueArr) {
        int length = clueArr.length;
        int i = 0;
        int i2 = 0;
        while (i2 < length) {
            HintItem hintItem = new HintItem(this.puzzle, clueArr[i2], i, this.index);
            this.items.add(hintItem);
            i2++;
            i++;
        }
    }
}
