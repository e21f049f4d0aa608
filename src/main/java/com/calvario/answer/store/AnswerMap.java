package com.calvario.answer.store;

import android.annotation.SuppressLint;

import java.util.Collection;
import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

@SuppressLint("UseSparseArrays")
public final class AnswerMap {
    public HashMap records = new HashMap(1024);

    public AnswerMap(JSONObject jSONObject) {
        if (jSONObject != null) {
            JSONArray optJSONArray = jSONObject.optJSONArray("array");
            if (optJSONArray != null) {
                int length = optJSONArray.length();
                for (int i = 0; i < length; i++) {
                    AnswerRecord answerRecord = new AnswerRecord(optJSONArray.optJSONObject(i));
                    this.records.put(Integer.valueOf(answerRecord.id), answerRecord);
                }
            }
        }
    }

    public final int getCount() {
        return this.records.size();
    }

    public final int countSolved() {
        int i = 0;
        for (AnswerRecord answerRecord : (Collection<AnswerRecord>) this.records.values()) {
            if (answerRecord != null && answerRecord.bestTime > 0) {
                i++;
            }
        }
        return i;
    }
}
