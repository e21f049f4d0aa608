/*
 * View holder for a quest row. It binds an item's icon, position title, description and
 * missing-words note into cached views.
 */
package com.calvario.buddy.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsalor.play.crossword.R;

public final class BuddyItemHolder {
    BuddyItem item;
    ImageView icon;
    TextView noteView;
    TextView subtitle;
    ImageView terminalType;
    TextView title;
    View view;

    public BuddyItemHolder(View view) {
        this.view = view;
        this.icon = (ImageView) view.findViewById(R.id.icon);
        this.terminalType = (ImageView) view.findViewById(R.id.iv_terminal_type);
        this.title = (TextView) view.findViewById(R.id.text1);
        this.subtitle = (TextView) view.findViewById(R.id.text2);
        this.noteView = (TextView) view.findViewById(R.id.tv_msg_count);
    }

    public final void bind(BuddyItem buddyItem, int position) {
        this.item = buddyItem;
        boolean hasNote = true;
        String title = "" + (position + 1) + "";
        boolean solved = buddyItem.getProgressPercent() >= 100;
        // A quest at 100 percent or more shows the check icon even if it is not open. Otherwise
        // open quests show the ask icon and locked ones the lock icon.
        int iconId = solved ? R.drawable.q_check_ic : buddyItem.open ? R.drawable.q_ask_ic : R.drawable.q_lock_ic;
        this.icon.setImageResource(iconId);
        this.title.setText(title);
        this.subtitle.setText(buddyItem.quest.description);
        String note = null;
        // The note shows how many words are still missing; it is built once and cached
        if (buddyItem.open) {
            if (buddyItem.note == null) {
                int completion = 0;
                if (buddyItem.record != null) {
                    completion = buddyItem.record.completion;
                }
                // A negative difference means words are missing: with a quest count of 10 and
                // completion 7, difference is -3 and 3 is formatted.
                int difference = completion - buddyItem.quest.count;
                // When completion has reached the count, no note is cached, so this check runs
                // again on every bind.
                if (difference < 0) {
                    buddyItem.note = String.format("", -difference);
                    note = buddyItem.note;
                }
            } else {
                note = buddyItem.note;
            }
        }
        this.noteView.setText(note);
        // The note view is set to invisible, keeping its layout space, whenever its text is empty,
        // including for locked items.
        if (TextUtils.isEmpty(this.noteView.getText())) {
            hasNote = false;
        }
        this.noteView.setVisibility(hasNote ? View.VISIBLE : View.INVISIBLE);
    }
}
