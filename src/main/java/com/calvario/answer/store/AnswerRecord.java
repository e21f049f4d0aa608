/*
 * Progress entry for one puzzle: best time, duration and number of completed words, keyed by
 * puzzle id.
 */
package com.calvario.answer.store;

import org.json.JSONObject;

public final class AnswerRecord {
    public long bestTime;
    public int completion;
    public long duration;
    public int id;

    public AnswerRecord(int id) {
        this.id = id;
        this.bestTime = -1;
        this.duration = 0;
        this.completion = 0;
    }

    /**
     * Reads the keys that AnswerStore.saveToDisk writes. Missing keys fall back to the same
     * defaults as the id constructor.
     */
    public AnswerRecord(JSONObject json) {
        this.id = json.optInt("", 0);
        this.bestTime = json.optLong("best_time", -1);
        this.duration = json.optLong("duration", 0);
        this.completion = json.optInt("completion", 0);
    }
}
