/*
 * Adapter for an expandable list with hint groups as sections and hint items as rows. Views are
 * reused through holders kept in their tags. Each child row shows the clue label, struck through
 * when every letter of its word is correct.
 */
package com.calvario.battle.hint;

import android.content.Context;
import android.graphics.Paint;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.lorsalor.play.crossword.R;

import java.util.List;

public final class HintListAdapter extends BaseExpandableListAdapter {
    List<HintGroup> groups;

    public HintListAdapter(List<HintGroup> groups) {
        this.groups = groups;
    }

    @Override
    public final int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public final int getChildrenCount(int groupPosition) {
        return this.groups.get(groupPosition).items.size();
    }

    @Override
    public final Object getGroup(int groupPosition) {
        return this.groups.get(groupPosition);
    }

    @Override
    public final Object getChild(int groupPosition, int childPosition) {
        return this.groups.get(groupPosition).items.get(childPosition);
    }

    /**
     * Ids are plain positions, so they stay stable only while the group list is unchanged.
     */
    @Override
    public final long getGroupId(int groupPosition) {
        return groupPosition;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return childPosition;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        // New views are inflated only when no recycled view is passed in. The holder is created
        // once and kept in the tag.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.contact_buddy_entry, null);
            view.setTag(new HintGroupHolder(view));
        }
        HintGroupHolder hintGroupHolder = (HintGroupHolder) view.getTag();
        HintGroup hintGroup = this.groups.get(groupPosition);
        hintGroupHolder.group = hintGroup;
        hintGroupHolder.divider.setText(hintGroup.title);
        return view;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.hint_item_text, null);
            view.setTag(new HintItemHolder(view));
        }
        HintItemHolder hintItemHolder = (HintItemHolder) view.getTag();
        HintItem hintItem = this.groups.get(groupPosition).items.get(childPosition);
        hintItemHolder.item = hintItem;
        hintItemHolder.labelView.setText(hintItem.getLabel());
        // The progress text and colour are set, but the view is then hidden, so neither shows.
        hintItemHolder.progressView.setText(hintItem.getProgressText());
        hintItemHolder.progressView.setTextColor(hintItem.getColor());
        hintItemHolder.progressView.setVisibility(View.GONE);
        int length = hintItem.getLength();
        int correct = hintItem.getCorrectCount();
        // Example: a five-letter word with five correct letters is struck through, and with four
        // correct it is shown plain.
        if (length == correct) {
            // Strike through (and anti-alias) clues whose letters are all correct
            Paint paint = hintItemHolder.labelView.getPaint();
            paint.setFlags(paint.getFlags() | Paint.STRIKE_THRU_TEXT_FLAG | Paint.ANTI_ALIAS_FLAG);
        } else {
            // Recycled rows keep their paint flags, so the strike-through must be cleared here.
            // The anti-alias flag set above stays on.
            Paint paint = hintItemHolder.labelView.getPaint();
            paint.setFlags(paint.getFlags() & ~Paint.STRIKE_THRU_TEXT_FLAG);
        }
        return view;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }
}
