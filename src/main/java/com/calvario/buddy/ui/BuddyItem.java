/*
 * Pairs a quest with its stored answer record, which may be null, plus an open flag and a cached
 * note that the row view uses.
 */
package com.calvario.buddy.ui;

import com.calvario.answer.store.AnswerRecord;
import com.calvario.catalog.Quest;

public final class BuddyItem {
    public boolean open;
    String note;
    AnswerRecord record;
    public Quest quest;

    public BuddyItem(Quest quest, AnswerRecord answerRecord) {
        this.quest = quest;
        this.record = answerRecord;
    }

    public final boolean hasBestTime() {
        return this.record != null && this.record.bestTime > 0;
    }

    /**
     * Integer percentage: 7 of 10 words gives 70, and a null record gives 0. Requires a non-zero
     * quest count.
     */
    public final int getProgressPercent() {
        int completion;
        if (this.record == null) {
            completion = 0;
        } else {
            completion = this.record.completion;
        }
        return (completion * 100) / this.quest.count;
    }
}
