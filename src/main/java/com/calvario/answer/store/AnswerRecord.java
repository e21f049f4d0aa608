package com.calvario.answer.store;

import org.json.JSONObject;

public final class AnswerRecord {
    public long bestTime;
    public int completion;
    public long duration;
    public int id;

    public AnswerRecord(int i) {
        this.id = i;
        this.bestTime = -1;
        this.duration = 0;
        this.completion = 0;
    }

    public AnswerRecord(JSONObject jSONObject) {
        this.id = jSONObject.optInt("", 0);
        this.bestTime = jSONObject.optLong("best_time", -1);
        this.duration = jSONObject.optLong("duration", 0);
        this.completion = jSONObject.optInt("completion", 0);
    }
}
