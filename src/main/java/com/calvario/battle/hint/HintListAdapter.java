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
    List groups;

    public HintListAdapter(List list) {
        this.groups = list;
    }

    @Override
    public final int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public final int getChildrenCount(int i) {
        return ((HintGroup) this.groups.get(i)).items.size();
    }

    @Override
    public final Object getGroup(int i) {
        return (HintGroup) this.groups.get(i);
    }

    @Override
    public final Object getChild(int i, int i2) {
        return (HintItem) ((HintGroup) this.groups.get(i)).items.get(i2);
    }

    @Override
    public final long getGroupId(int i) {
        return (long) i;
    }

    @Override
    public final long getChildId(int i, int i2) {
        return (long) i2;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final View getGroupView(int i, boolean z, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.contact_buddy_entry, null);
            view.setTag(new HintGroupHolder(view));
        }
        HintGroupHolder hintGroupHolder = (HintGroupHolder) view.getTag();
        HintGroup hintGroup = (HintGroup) this.groups.get(i);
        hintGroupHolder.group = null;
        hintGroupHolder.group = hintGroup;
        hintGroupHolder.divider.setText(hintGroup.title);
        return view;
    }

    @Override
    public final View getChildView(int i, int i2, boolean z, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.hint_item_text, null);
            view.setTag(new HintItemHolder(view));
        }
        HintItemHolder hintItemHolder = (HintItemHolder) view.getTag();
        HintItem hintItem2 = (HintItem) ((HintGroup) this.groups.get(i)).items.get(i2);
        hintItemHolder.item = null;
        hintItemHolder.item = hintItem2;
        hintItemHolder.groupName.setText(hintItem2.getLabel());
        hintItemHolder.countView.setText(hintItem2.getProgressText());
        hintItemHolder.countView.setTextColor(hintItem2.getColor());
        hintItemHolder.countView.setVisibility(8);
        int length = hintItem2.getLength();
        int solution = hintItem2.getSolution();
        if (length == solution) {
            // Strike through (and anti-alias) clues whose letters are all correct
            Paint paint = hintItemHolder.groupName.getPaint();
            paint.setFlags(paint.getFlags() | 0x11);
        } else {
            Paint paint = hintItemHolder.groupName.getPaint();
            paint.setFlags(paint.getFlags() & ~0x10);
        }
        return view;
    }

    @Override
    public final boolean isChildSelectable(int i, int i2) {
        return true;
    }
}
