/*
 * Groups the hint items for one direction of a puzzle grid under a title, for display as one
 * section of the hint list.
 */
package com.calvario.battle.hint;

import com.calvario.board.PuzzleGrid;
import com.calvario.catalog.Clue;

import java.util.ArrayList;

public final class HintGroup {
    String title;
    ArrayList<HintItem> items;
    int direction;
    PuzzleGrid puzzle;

    public HintGroup(PuzzleGrid puzzleGrid, int direction, String title) {
        this.direction = direction;
        this.title = title;
        this.items = new ArrayList<HintItem>(15);
        this.puzzle = puzzleGrid;
    }

    /**
     * Each clue's position in the array becomes its word index, which later goes to
     * PuzzleGrid.countCorrectLetters.
     */
    public final void addItems(Clue[] clues) {
        for (int i = 0; i < clues.length; i++) {
            this.items.add(new HintItem(this.puzzle, clues[i], i, this.direction));
        }
    }
}
