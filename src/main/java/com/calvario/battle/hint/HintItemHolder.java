package com.calvario.battle.hint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsalor.play.crossword.R;

public final class HintItemHolder {
    TextView countView;
    TextView groupName;
    ImageView indicator;
    HintItem item;
    View view;

    public HintItemHolder(View view2) {
        this.view = view2;
        this.indicator = (ImageView) view2.findViewById(R.id.iv_fake_indicator);
        this.groupName = (TextView) view2.findViewById(R.id.group_name);
        this.countView = (TextView) view2.findViewById(R.id.contact_count);
    }
}
