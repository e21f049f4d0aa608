/*
 * Feeds a two-page ViewPager with views built elsewhere: the hint panel's view and the battle
 * board's view. Pages are added to the container when instantiated and removed when destroyed.
 * Each page object is the View itself.
 */
package com.calvario.battle.view;

import android.support.v4.view.PagerAdapter;
import android.view.View;
import android.view.ViewGroup;

public final class BattlePagerAdapter extends PagerAdapter {

    public BattleView battleView;
    public HintPanel hintPanel;

    public BattlePagerAdapter(BattleView battleView, HintPanel hintPanel) {
        this.battleView = battleView;
        this.hintPanel = hintPanel;
    }

    // Page 0 is the hint panel, page 1 the battle board.
    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        // Works because instantiateItem returns the page's View as its key object.
        return view == object;
    }

    @Override
    public void destroyItem(ViewGroup container, int position, Object object) {
        // The views belong to HintPanel and BattleView, so removal only detaches them; a later
        // instantiateItem adds the same instance again.
        container.removeView((View) object);
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        View view;
        // Any position other than 0 yields the battle view.
        if (position == 0) {
            view = hintPanel.getView();
        }
        else {
            view = battleView.view;
        }
        container.addView(view);
        return view;
    }

    /**
     * These three overrides only delegate to the superclass.
     */
    @Override
    public void finishUpdate(ViewGroup container) {
        super.finishUpdate(container);
    }

    @Override
    public void setPrimaryItem(ViewGroup container, int position, Object object) {
        super.setPrimaryItem(container, position, object);
    }

    @Override
    public void startUpdate(ViewGroup container) {
        super.startUpdate(container);
    }
}
