package com.calvario.answer.store;

import com.calvario.catalog.Puzzle;

import java.util.Arrays;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnswerGrid {
    public char[][] cells;
    public int id;

    public AnswerGrid(int i, char[][] cArr) {
        this.id = i;
        this.cells = cArr;
    }

    public final char cellAt(int i, int i2) {
        return this.cells[i][i2];
    }

    public AnswerGrid(Puzzle puzzle) {
        this.id = puzzle.id;
        this.cells = new char[puzzle.content.length][];
        for (int i = 0; i < puzzle.content.length; i++) {
            this.cells[i] = new char[puzzle.content[i].length()];
            Arrays.fill(this.cells[i], ' ');
        }
    }

    public AnswerGrid(int i, JSONObject jSONObject) {
        this.id = i;
        JSONArray optJSONArray = jSONObject.optJSONArray("array");
        this.cells = new char[optJSONArray.length()][];
        for (int i2 = 0; i2 < this.cells.length; i2++) {
            this.cells[i2] = optJSONArray.optString(i2).toCharArray();
        }
    }

    public final JSONObject toJson() throws JSONException {
        JSONObject jSONObject = new JSONObject();
        jSONObject.put("", this.id);
        JSONArray jSONArray = new JSONArray();
        for (char[] cArr : this.cells) {
            jSONArray.put(new String(cArr));
        }
        jSONObject.put("array", jSONArray);
        return jSONObject;
    }
}
