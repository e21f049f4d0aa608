package com.calvario.buddy.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.TextView;

import com.lorsalor.play.crossword.R;
import com.calvario.catalog.Group;

import java.util.List;

public final class BuddyListAdapter extends BaseExpandableListAdapter {
    List groups;

    public BuddyListAdapter(List list) {
        this.groups = list;
    }

    @Override
    public final int getGroupCount() {
        return this.groups.size();
    }

    @Override
    public final int getChildrenCount(int i) {
        return ((BuddyGroup) this.groups.get(i)).items.size();
    }

    @Override
    public final Object getGroup(int i) {
        return (BuddyGroup) this.groups.get(i);
    }

    @Override
    public final Object getChild(int i, int i2) {
        return (BuddyItem) ((BuddyGroup) this.groups.get(i)).items.get(i2);
    }

    @Override
    public final long getGroupId(int i) {
        return ((BuddyGroup) this.groups.get(i)).info.id;
    }

    @Override
    public final long getChildId(int i, int i2) {
        return ((BuddyItem) ((BuddyGroup) this.groups.get(i)).items.get(i2)).user.id;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final View getGroupView(int i, boolean z, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        String str = "";
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.contact_buddy_list_group, null);
            view.setTag(new BuddyGroupHolder(view));
        }
        BuddyGroupHolder buddyGroupHolder = (BuddyGroupHolder) view.getTag();
        BuddyGroup buddyGroup = (BuddyGroup) this.groups.get(i);
        buddyGroupHolder.group = null;
        buddyGroupHolder.group = buddyGroup;
        Group group = buddyGroup.info;
        String str2 = group.title;
        // Untitled groups are labelled with their 1-based position
        if (TextUtils.isEmpty(str2)) {
            StringBuilder sb = new StringBuilder();
            sb.append(i + 1);
            sb.append(str);
            str2 = sb.toString();
        }
        buddyGroupHolder.name.setText(str2);
        if (z) {
            buddyGroupHolder.indicator.setImageResource(R.drawable.skin_indicator_expanded);
        } else {
            buddyGroupHolder.indicator.setImageResource(R.drawable.skin_indicator_unexpanded);
        }
        int i2 = buddyGroup.onlineCount;
        buddyGroupHolder.count.setText(String.valueOf(i2));
        TextView textView = buddyGroupHolder.count;
        int i3 = 0;
        if (i2 <= 0) {
            i3 = 4;
        }
        textView.setVisibility(i3);
        return view;
    }

    @Override
    public final boolean isChildSelectable(int i, int i2) {
        return true;
    }

    @Override
    public final View getChildView(int i, int i2, boolean z, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.contact_list_item_for_buddy, null);
            view.setTag(new BuddyItemHolder(view));
        }
        ((BuddyItemHolder) view.getTag()).bind((BuddyItem) ((BuddyGroup) this.groups.get(i)).items.get(i2), i2);
        return view;
    }
}
