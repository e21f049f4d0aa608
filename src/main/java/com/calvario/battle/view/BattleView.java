/*
 * Inflates the battle board layout once and lets callers look up child views in it by id.
 */
package com.calvario.battle.view;

import android.view.LayoutInflater;
import android.view.View;

import com.lorsalor.play.crossword.R;
import com.lorsalor.play.crossword.BattleActivity;

public final class BattleView {

    /**
     * Package-visible so BattlePagerAdapter can add it as a page.
     */
    View view;
    private BattleActivity activity;

    public BattleView(BattleActivity activity) {
        this.activity = activity;
        LayoutInflater inflater = activity.getLayoutInflater();
        // Inflated without a parent; the pager attaches it later.
        view = inflater.inflate(R.layout.layout_battle, null);
    }

    public View findChildView(int id) {
        return view.findViewById(id);
    }
}
