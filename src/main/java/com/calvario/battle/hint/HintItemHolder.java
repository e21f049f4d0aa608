/*
 * View holder for a hint row, caching its indicator, label and progress views in the row's tag.
 */
package com.calvario.battle.hint;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorsalor.play.crossword.R;

public final class HintItemHolder {
    TextView progressView;
    TextView labelView;
    ImageView indicator;
    HintItem item;
    View view;

    public HintItemHolder(View view) {
        this.view = view;
        this.indicator = (ImageView) view.findViewById(R.id.iv_fake_indicator);
        this.labelView = (TextView) view.findViewById(R.id.group_name);
        this.progressView = (TextView) view.findViewById(R.id.contact_count);
    }
}
