/*
 * View holder for a quest group header. It caches the expand indicator, name and count views, and
 * makes the indicator visible when created.
 */
package com.calvario.buddy.ui;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsalor.play.crossword.R;

public final class BuddyGroupHolder {
    BuddyGroup group;
    ImageView indicator;
    TextView count;
    TextView name;
    View view;

    public BuddyGroupHolder(View view) {
        this.view = view;
        this.indicator = (ImageView) view.findViewById(R.id.iv_fake_indicator);
        this.indicator.setVisibility(View.VISIBLE);
        this.name = (TextView) view.findViewById(R.id.group_name);
        this.count = (TextView) view.findViewById(R.id.contact_count);
    }
}
