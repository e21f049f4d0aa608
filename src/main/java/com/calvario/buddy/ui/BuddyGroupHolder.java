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

    public BuddyGroupHolder(View view2) {
        this.view = view2;
        this.indicator = (ImageView) view2.findViewById(R.id.iv_fake_indicator);
        this.indicator.setVisibility(0);
        this.name = (TextView) view2.findViewById(R.id.group_name);
        this.count = (TextView) view2.findViewById(R.id.contact_count);
    }
}
