/*
 * Persists answer progress in two encrypted forms under the app's files directory. One is an index
 * file holding every AnswerRecord. The others are one file per puzzle, each holding an AnswerGrid.
 * The index is loaded lazily into a single shared instance on the first getInstance call, and
 * later changes stay in memory until saveToDisk writes them back. All writes go through writeJson,
 * which encrypts UTF-8 JSON with CryptoUtils, and all reads decrypt with the same key. Read,
 * decrypt or parse failures are swallowed and give an empty map or a null grid.
 */
package com.calvario.answer.store;

import android.content.Context;

import com.calvario.crypto.CryptoUtils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class AnswerStore {
    /**
     * The same key is passed to CryptoUtils for the index file and for every grid file.
     */
    private static final String ANSWER_KEY = "ANSWER_KEY_16BYT";
    private static AnswerStore instance;
    public AnswerMap records;

    private AnswerStore() {
    }

    /**
     * Returns null for an id with no record, which BuddyItem handles as no progress.
     */
    public final AnswerRecord getRecord(int id) {
        return this.records.records.get(id);
    }

    public final void putRecord(AnswerRecord answerRecord) {
        this.records.records.put(answerRecord.id, answerRecord);
    }

    /**
     * The context is used only on the first call, to find the index file. Later calls return the
     * same instance and ignore their argument.
     */
    public static AnswerStore getInstance(Context context) {
        JSONObject json = null;
        if (instance == null) {
            AnswerStore answerStore = new AnswerStore();
            instance = answerStore;
            File file = new File(context.getFilesDir(), "answer.json");
            byte[] plain = null;
            try {
                if (file.exists()) {
                    plain = CryptoUtils.decrypt(readBytes(file), ANSWER_KEY);
                }
            } catch (IOException ignored) {
            }
            // A missing file, a read error or a null decrypt result all start an empty store.
            if (plain == null) {
                answerStore.records = new AnswerMap(null);
            } else {
                try {
                    json = new JSONObject(new String(plain, "UTF-8"));
                } catch (Exception ignored) {
                }
                // If the text does not parse, json stays null, which AnswerMap turns into an empty
                // map.
                answerStore.records = new AnswerMap(json);
            }
        }
        return instance;
    }

    /**
     * Rebuilds the whole index from the in-memory map, using the keys the AnswerRecord JSON
     * constructor reads back.
     */
    public final void saveToDisk(Context context) {
        JSONObject json;
        try {
            json = new JSONObject();
            JSONArray array = new JSONArray();
            for (AnswerRecord answerRecord : this.records.records.values()) {
                JSONObject recordJson = new JSONObject();
                recordJson.put("", answerRecord.id);
                recordJson.put("best_time", answerRecord.bestTime);
                recordJson.put("duration", answerRecord.duration);
                recordJson.put("completion", answerRecord.completion);
                array.put(recordJson);
            }
            json.put("array", array);
        } catch (JSONException ignored) {
            json = null;
        }
        // A JSON error while building skips the write entirely, so the file on disk is left as it
        // was.
        if (json != null) {
            File file = new File(context.getFilesDir(), "answer.json");
            try {
                writeJson(json, file);
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Returns null when the grid file is absent, unreadable or not valid JSON.
     */
    public static AnswerGrid loadAnswer(Context context, int id) {
        AnswerGrid answerGrid = null;
        File dir = new File(context.getFilesDir(), "answer");
        // The directory is created before every access, so the first load or save works on a fresh
        // install.
        dir.mkdirs();
        File file = new File(dir, id + ".json");
        if (file.exists()) {
            byte[] plain = null;
            try {
                plain = CryptoUtils.decrypt(readBytes(file), ANSWER_KEY);
            } catch (IOException ignored) {
            }
            if (plain != null) {
                JSONObject json = null;
                try {
                    json = new JSONObject(new String(plain, "UTF-8"));
                } catch (Exception ignored) {
                }
                if (json != null) {
                    answerGrid = new AnswerGrid(id, json);
                }
            }
        }
        return answerGrid;
    }

    /**
     * A null grid is ignored. Otherwise it overwrites the file for its id, in the layout
     * loadAnswer reads back.
     */
    public static void saveAnswer(Context context, AnswerGrid answerGrid) {
        if (answerGrid != null) {
            File dir = new File(context.getFilesDir(), "answer");
            dir.mkdirs();
            File file = new File(dir, answerGrid.id + ".json");
            JSONObject json = null;
            try {
                json = answerGrid.toJson();
            } catch (JSONException ignored) {
            }
            if (json != null) {
                try {
                    writeJson(json, file);
                } catch (IOException ignored) {
                }
            }
        }
    }

    private static byte[] readBytes(File file) throws IOException {
        // The buffer is sized from the file length, so it assumes the file fits in an int.
        byte[] bytes = new byte[(int) file.length()];
        FileInputStream inputStream = new FileInputStream(file);
        inputStream.read(bytes);
        inputStream.close();
        return bytes;
    }

    private static void writeJson(JSONObject json, File file) throws IOException {
        // The JSON text is encoded as UTF-8 before encryption, matching the UTF-8 decoding on the
        // read paths.
        byte[] encrypted = CryptoUtils.encrypt(json.toString().getBytes("UTF-8"), ANSWER_KEY);
        // Written beside the old file, which is replaced only once the write has succeeded.
        File tempFile = new File(file.getPath() + ".tmp");
        FileOutputStream outputStream = new FileOutputStream(tempFile);
        try {
            outputStream.write(encrypted);
        } finally {
            outputStream.close();
        }
        tempFile.renameTo(file);
    }
}
