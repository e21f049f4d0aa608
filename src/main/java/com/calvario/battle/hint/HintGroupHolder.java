/*
 * View holder for a hint list section header, kept in the row view's tag so recycled rows skip the
 * lookup.
 */
package com.calvario.battle.hint;

import android.view.View;
import android.widget.TextView;

import com.lorsalor.play.crossword.R;

public final class HintGroupHolder {
    TextView divider;
    HintGroup group;
    View view;

    public HintGroupHolder(View view) {
        this.view = view;
        this.divider = (TextView) view.findViewById(R.id.tv_divider);
    }
}
