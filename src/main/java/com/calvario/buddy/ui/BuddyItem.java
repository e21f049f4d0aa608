package com.calvario.buddy.ui;

import com.calvario.answer.store.AnswerRecord;
import com.calvario.catalog.Quest;

public final class BuddyItem {
    public boolean online;
    String note;
    AnswerRecord record;
    public Quest user;

    public BuddyItem(Quest quest, AnswerRecord answerRecord) {
        this.user = quest;
        this.record = answerRecord;
    }

    public final boolean hasBestTime() {
        return this.record != null && this.record.bestTime > 0;
    }

    public final int getProgressPercent() {
        int i;
        if (this.record == null) {
            i = 0;
        } else {
            i = this.record.completion;
        }
        return (i * 100) / this.user.count;
    }
}
