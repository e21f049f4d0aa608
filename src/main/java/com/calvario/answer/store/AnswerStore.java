package com.calvario.answer.store;

import android.content.Context;

import com.calvario.crypto.CryptoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnswerStore {
    private static final String ANSWER_KEY = "ANSWER_KEY_16BYT";
    private static AnswerStore instance;
    public AnswerMap records;

    private AnswerStore() {
    }

    public final AnswerRecord getRecord(int i) {
        return (AnswerRecord) this.records.records.get(Integer.valueOf(i));
    }

    public final void putRecord(AnswerRecord answerRecord) {
        this.records.records.put(Integer.valueOf(answerRecord.id), answerRecord);
    }

    public static AnswerStore getInstance(Context context) {
        JSONObject jSONObject = null;
        if (instance == null) {
            AnswerStore answerStore = new AnswerStore();
            instance = answerStore;
            File file = new File(context.getFilesDir(), "answer.json");
            byte[] bArr = null;
            try {
                if (file.exists()) {
                    byte[] readBytes = readBytes(file);
                    bArr = CryptoUtils.decrypt(readBytes, ANSWER_KEY);
                }
            } catch (IOException unused) {
            }
            if (bArr == null) {
                answerStore.records = new AnswerMap(null);
            } else {
                try {
                    jSONObject = new JSONObject(new String(bArr, "UTF-8"));
                } catch (Exception unused2) {
                }
                answerStore.records = new AnswerMap(jSONObject);
            }
        }
        return instance;
    }

    public final void saveToDisk(Context context) {
        JSONObject json;
        AnswerMap answerMap = this.records;
        JSONObject jSONObject = null;
        try {
            JSONObject jSONObject2 = new JSONObject();
            JSONArray jSONArray = new JSONArray();
            for (AnswerRecord answerRecord : (Collection<AnswerRecord>) answerMap.records.values()) {
                JSONObject jSONObject3 = new JSONObject();
                jSONObject3.put("", answerRecord.id);
                jSONObject3.put("best_time", answerRecord.bestTime);
                jSONObject3.put("duration", answerRecord.duration);
                jSONObject3.put("completion", answerRecord.completion);
                jSONArray.put(jSONObject3);
            }
            jSONObject2.put("array", jSONArray);
            json = jSONObject2;
        } catch (JSONException unused) {
            json = jSONObject;
        }
        if (json != null) {
            File file = new File(context.getFilesDir(), "answer.json");
            try {
                writeJson(json, file);
            } catch (IOException unused2) {
            }
        }
    }

    public static AnswerGrid loadAnswer(Context context, int i) {
        AnswerGrid answerGrid = null;
        File dir = new File(context.getFilesDir(), "answer");
        dir.mkdirs();
        File file = new File(dir, new StringBuilder().append(i).append(".json").toString());
        if (file.exists()) {
            byte[] bArr = null;
            try {
                byte[] readBytes = readBytes(file);
                bArr = CryptoUtils.decrypt(readBytes, ANSWER_KEY);
            } catch (IOException unused) {
            }
            if (bArr != null) {
                JSONObject jSONObject = null;
                try {
                    jSONObject = new JSONObject(new String(bArr, "UTF-8"));
                } catch (Exception unused2) {
                }
                if (jSONObject != null) {
                    answerGrid = new AnswerGrid(i, jSONObject);
                }
            }
        }
        return answerGrid;
    }

    public static void saveAnswer(Context context, AnswerGrid answerGrid) {
        if (answerGrid != null) {
            File file = new File(context.getFilesDir(), "answer");
            file.mkdirs();
            File file2 = new File(file, new StringBuilder().append(answerGrid.id).append(".json").toString());
            JSONObject jSONObject = null;
            try {
                jSONObject = answerGrid.toJson();
            } catch (JSONException unused) {
            }
            if (jSONObject != null) {
                try {
                    writeJson(jSONObject, file2);
                } catch (IOException unused2) {
                }
            }
        }
    }

    private static byte[] readBytes(File file) throws IOException {
        byte[] bArr = new byte[((int) file.length())];
        FileInputStream fileInputStream = new FileInputStream(file);
        fileInputStream.read(bArr);
        fileInputStream.close();
        return bArr;
    }

    private static void writeJson(JSONObject jSONObject, File file) throws IOException {
        byte[] encrypt = CryptoUtils.encrypt(jSONObject.toString().getBytes("UTF-8"), ANSWER_KEY);
        // Written beside the old file, which is replaced only once the write has succeeded.
        File file2 = new File(file.getPath() + ".tmp");
        FileOutputStream fileOutputStream = new FileOutputStream(file2);
        try {
            fileOutputStream.write(encrypt);
        } finally {
            fileOutputStream.close();
        }
        file2.renameTo(file);
    }
}
