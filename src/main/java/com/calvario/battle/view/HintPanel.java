/*
 * Builds the clue page of a battle. The constructor inflates the layout and may add an ad banner,
 * depending on how many games have been played and on remote config. setPuzzle then fills an
 * expandable list with one group for horizontal clues and one for vertical clues. Tapping a clue
 * asks BattleActivity to select that word. setPuzzle must run before refresh has any effect.
 */
package com.calvario.battle.view;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.lorsalor.play.crossword.R;
import com.lorsalor.play.crossword.BattleActivity;
import com.calvario.ads.AdConfig;
import com.calvario.ads.baidu.BaiduBannerListener;
import com.calvario.ads.gdt.GdtBannerListener;
import com.calvario.battle.hint.HintGroup;
import com.calvario.battle.hint.HintItem;
import com.calvario.battle.hint.HintListAdapter;
import com.calvario.board.PuzzleGrid;
import com.calvario.config.ConfigUtil;
import com.calvario.answer.store.AnswerStore;
import com.qq.e.ads.AdRequest;
import com.qq.e.ads.AdSize;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public final class HintPanel
        implements ExpandableListView.OnChildClickListener,
        ExpandableListView.OnGroupClickListener {

    private BattleActivity activity;
    private View view;
    /**
     * Null until setPuzzle runs.
     */
    BaseExpandableListAdapter adapter;
    private ExpandableListView listView;
    private PuzzleGrid puzzle;

    public HintPanel(BattleActivity activity) {
        this.activity = activity;

        LayoutInflater inflater = activity.getLayoutInflater();
        view = inflater.inflate(R.layout.layout_hint, null);

        // Get games played.
        AnswerStore store = AnswerStore.getInstance(activity);
        // The count of stored records is taken as games played.
        int played = store.records.getCount();

        // Show banner ad if games played
        // is 5 games at least.
        if (played >= 5) {
            // Show ad in hint of answer.
            ViewGroup adBannerContainer =
                    (ViewGroup) view.findViewById(R.id.rl_banner_ad);
            com.baidu.mobads.AdView baiduBanner;
            com.qq.e.ads.AdView gdtBanner;

            // No banner is added unless ads are enabled and the banner type is non-zero. A type of
            // -1 picks a network at random.
            if (AdConfig.isAdEnabled(activity)) {
                int type = AdConfig.getBannerType(activity);
                if (type != 0) {
                    if (type == -1) {
                        final int n = (new Random(System.currentTimeMillis())).nextInt();
                        // Same parity rule as the interstitial: an even number gives Baidu, an odd
                        // one, including negatives, gives GDT.
                        type = (n % 2) == 0 ? 2 : 1;
                    }

                    if (type == 2) {
                        String sid = "YOUR_BAIDU_APP_SID";
                        com.baidu.mobads.AdView.setAppSid(activity, sid);
                        com.baidu.mobads.AdView.setAppSec(activity, sid);
                        baiduBanner = new com.baidu.mobads.AdView(activity);
                        adBannerContainer.addView(baiduBanner);
                        baiduBanner.setListener(new BaiduBannerListener());
                    }
                    else {
                        final String DEV_ID = "YOUR_GDT_APP_ID";
                        final String MCF_AD_ID = "YOUR_GDT_BANNER_POS_ID";

                        gdtBanner = new com.qq.e.ads.AdView(
                                activity, AdSize.BANNER, DEV_ID, MCF_AD_ID);
                        adBannerContainer.addView(gdtBanner);

                        AdRequest adr = new AdRequest();
                        adr.setRefresh(31);
                        // The close button shows for any config value other than "0", in any
                        // letter case.
                        adr.setShowCloseBtn(
                                !ConfigUtil.getConfigOrDefault(
                                        activity, "banner_closable_v1", "0").
                                        equalsIgnoreCase("0"));

                        gdtBanner.setAdListener(new GdtBannerListener());
                        gdtBanner.fetchAd(adr);
                    }
                }
            }
        }
    }

    public View getView() {
        return view;
    }

    /**
     * Safe to call before setPuzzle: without an adapter it does nothing.
     */
    public void refresh() {
        if (adapter != null) {
            adapter.notifyDataSetChanged();
        }
    }

    public void setPuzzle(PuzzleGrid puzzle) {
        this.puzzle = puzzle;

        // Capacity 3, though at most two groups are ever added.
        List<HintGroup> list = new ArrayList<HintGroup>(3);

        PuzzleGrid current = this.puzzle;
        // With a null puzzle the list stays empty, yet an adapter is still set.
        if (current != null) {
            HintGroup group =
                    new HintGroup(current, 1, "横向");
            group.addItems(current.puzzle.horizontalClues);
            list.add(group);

            group = new HintGroup(current, 2, "纵向");
            group.addItems(current.puzzle.verticalClues);
            list.add(group);
        }

        // A new adapter and listener setup on each call replace the previous puzzle's list.
        adapter = new HintListAdapter(list);

        listView = (ExpandableListView) view.findViewById(R.id.list_hint);
        listView.setAdapter(adapter);
        // Both groups are opened here, and onGroupClick keeps them from collapsing.
        listView.expandGroup(0);
        listView.expandGroup(1);
        listView.setOnGroupClickListener(this);
        listView.setOnChildClickListener(this);
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, final View v,
                                int groupPosition, int childPosition, long id) {
        ExpandableListAdapter adapter = parent.getExpandableListAdapter();
        // The child cast depends on HintListAdapter returning HintItem objects.
        HintItem hint = (HintItem) adapter.getChild(groupPosition, childPosition);
        // Returning true marks the click as handled.
        activity.selectWord(hint.direction, hint.index);
        return true;
    }

    /**
     * Returning true consumes the tap, so the list's default expand and collapse never runs.
     */
    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Groups stay expanded.
        return true;
    }
}
