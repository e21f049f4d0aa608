/*
 * Holds one puzzle's entered letters as a char grid of rows tagged with the puzzle id, with a
 * space marking an empty cell. A grid starts blank from a puzzle's layout, wraps cells supplied by
 * the caller, or is rebuilt from the JSON that toJson produces, where each row is one string in
 * the "array" list.
 */
package com.calvario.answer.store;

import com.calvario.catalog.Puzzle;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnswerGrid {
    public char[][] cells;
    public int id;

    public AnswerGrid(int id, char[][] cells) {
        this.id = id;
        // The caller's array is kept as is, so later changes to it show up in this grid.
        this.cells = cells;
    }

    public final char cellAt(int row, int col) {
        return this.cells[row][col];
    }

    /**
     * Each row is as long as the matching puzzle content string and is filled with spaces, so
     * every cell starts empty.
     */
    public AnswerGrid(Puzzle puzzle) {
        this.id = puzzle.id;
        this.cells = new char[puzzle.content.length][];
        for (int i = 0; i < puzzle.content.length; i++) {
            this.cells[i] = new char[puzzle.content[i].length()];
            Arrays.fill(this.cells[i], ' ');
        }
    }

    /**
     * Expects an "array" entry in the object; each string in it becomes one row, so rows can
     * differ in length.
     */
    public AnswerGrid(int id, JSONObject json) {
        this.id = id;
        JSONArray rows = json.optJSONArray("array");
        this.cells = new char[rows.length()][];
        for (int i = 0; i < this.cells.length; i++) {
            this.cells[i] = rows.optString(i).toCharArray();
        }
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject json = new JSONObject();
        json.put("", this.id);
        JSONArray rows = new JSONArray();
        for (char[] row : this.cells) {
            rows.put(new String(row));
        }
        json.put("array", rows);
        return json;
    }
}
