/*
 * Keeps answer records in a hash map keyed by puzzle id. It is built from the JSON object that
 * AnswerStore reads from disk, and it counts solved entries.
 */
package com.calvario.answer.store;

import android.annotation.SuppressLint;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("UseSparseArrays")
public final class AnswerMap {
    public HashMap<Integer, AnswerRecord> records = new HashMap<Integer, AnswerRecord>(1024);

    /**
     * A null object, or one with no "array" entry, gives an empty map. If an id appears more than
     * once, the later entry replaces the earlier one.
     */
    public AnswerMap(JSONObject json) {
        if (json != null) {
            JSONArray array = json.optJSONArray("array");
            if (array != null) {
                int length = array.length();
                for (int i = 0; i < length; i++) {
                    AnswerRecord answerRecord = new AnswerRecord(array.optJSONObject(i));
                    this.records.put(answerRecord.id, answerRecord);
                }
            }
        }
    }

    public final int getCount() {
        return this.records.size();
    }

    /**
     * Counts records with a positive best time, so entries left at -1 count as unsolved.
     */
    public final int countSolved() {
        int solved = 0;
        for (AnswerRecord answerRecord : this.records.values()) {
            if (answerRecord != null && answerRecord.bestTime > 0) {
                solved++;
            }
        }
        return solved;
    }
}
