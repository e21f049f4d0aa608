package com.calvario.battle.hint;

import android.view.View;
import android.widget.TextView;

import com.lorsalor.play.crossword.R;

public final class HintGroupHolder {
    TextView divider;
    HintGroup group;
    View view;

    public HintGroupHolder(View view2) {
        this.view = view2;
        this.divider = (TextView) view2.findViewById(R.id.tv_divider);
    }
}
