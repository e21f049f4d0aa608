package com.calvario.buddy.ui;

import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsalor.play.crossword.R;

public final class BuddyItemHolder {
    BuddyItem item;
    ImageView icon;
    TextView messageCount;
    TextView subtitle;
    ImageView terminalType;
    TextView title;
    View view;

    public BuddyItemHolder(View view2) {
        this.view = view2;
        this.icon = (ImageView) view2.findViewById(R.id.icon);
        this.terminalType = (ImageView) view2.findViewById(R.id.iv_terminal_type);
        this.title = (TextView) view2.findViewById(R.id.text1);
        this.subtitle = (TextView) view2.findViewById(R.id.text2);
        this.messageCount = (TextView) view2.findViewById(R.id.tv_msg_count);
    }

    public final void bind(BuddyItem buddyItem, int i) {
        this.item = null;
        this.item = buddyItem;
        boolean z = true;
        String name = buddyItem.user.title;
        String format = "" + (i + 1) + "";
        boolean z2 = buddyItem.getProgressPercent() >= 100;
        int i2 = z2 ? R.drawable.q_check_ic : buddyItem.online ? R.drawable.q_ask_ic : R.drawable.q_lock_ic;
        this.icon.setImageResource(i2);
        this.title.setText(format);
        this.subtitle.setText(buddyItem.user.description);
        TextView textView = this.messageCount;
        String str = null;
        // The note shows how many words are still missing; it is built once and cached
        if (buddyItem.online) {
            if (buddyItem.note == null) {
                int i3 = 0;
                if (buddyItem.record != null) {
                    i3 = buddyItem.record.completion;
                }
                int i4 = i3 - buddyItem.user.count;
                if (i4 < 0) {
                    Object[] objArr = {Integer.valueOf(-i4)};
                    buddyItem.note = String.format("", objArr);
                    str = buddyItem.note;
                }
            } else {
                str = buddyItem.note;
            }
        }
        textView.setText(str);
        TextView textView2 = this.messageCount;
        if (TextUtils.isEmpty(textView2.getText())) {
            z = false;
        }
        textView2.setVisibility(z ? 0 : 4);
    }
}
