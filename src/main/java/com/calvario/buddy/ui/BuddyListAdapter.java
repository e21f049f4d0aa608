/*
 * Adapter for the expandable quest list, with BuddyGroup headers and BuddyItem rows. Header and
 * row views are reused through holders kept in their tags. Each header shows its group's title,
 * expand state and unfinished-quest count. Row binding is left to BuddyItemHolder.bind.
 */
package com.calvario.buddy.ui;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;

import com.lorsalor.play.crossword.R;
import com.calvario.catalog.Group;

import java.util.List;

public final class BuddyListAdapter extends BaseExpandableListAdapter {
    List<BuddyGroup> groups;

    public BuddyListAdapter(List<BuddyGroup> groups) {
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
     * Ids come from the catalog group and quest ids, not positions, so they stay with the same
     * entries if the list is reordered.
     */
    @Override
    public final long getGroupId(int groupPosition) {
        return this.groups.get(groupPosition).group.id;
    }

    @Override
    public final long getChildId(int groupPosition, int childPosition) {
        return this.groups.get(groupPosition).items.get(childPosition).quest.id;
    }

    @Override
    public final boolean hasStableIds() {
        return true;
    }

    @Override
    public final View getGroupView(int groupPosition, boolean isExpanded, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        String suffix = "";
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.contact_buddy_list_group, null);
            view.setTag(new BuddyGroupHolder(view));
        }
        BuddyGroupHolder buddyGroupHolder = (BuddyGroupHolder) view.getTag();
        BuddyGroup buddyGroup = this.groups.get(groupPosition);
        buddyGroupHolder.group = buddyGroup;
        Group group = buddyGroup.group;
        String title = group.title;
        // Untitled groups are labelled with their 1-based position
        if (TextUtils.isEmpty(title)) {
            StringBuilder sb = new StringBuilder();
            sb.append(groupPosition + 1);
            sb.append(suffix);
            title = sb.toString();
        }
        buddyGroupHolder.name.setText(title);
        // The indicator image follows the expand state passed in for this call, so recycled header
        // views show the correct image.
        if (isExpanded) {
            buddyGroupHolder.indicator.setImageResource(R.drawable.skin_indicator_expanded);
        } else {
            buddyGroupHolder.indicator.setImageResource(R.drawable.skin_indicator_unexpanded);
        }
        // The count reflects the last setItems call on the group, and is hidden when it is zero.
        int unfinished = buddyGroup.unfinishedCount;
        buddyGroupHolder.count.setText(String.valueOf(unfinished));
        int visibility = View.VISIBLE;
        if (unfinished <= 0) {
            visibility = View.INVISIBLE;
        }
        buddyGroupHolder.count.setVisibility(visibility);
        return view;
    }

    @Override
    public final boolean isChildSelectable(int groupPosition, int childPosition) {
        return true;
    }

    @Override
    public final View getChildView(int groupPosition, int childPosition, boolean isLastChild, View view, ViewGroup viewGroup) {
        Context context = viewGroup.getContext();
        // Row views are inflated only when none is recycled. The holder's bind gets the child
        // position, which it shows as a 1-based title.
        if (view == null) {
            view = LayoutInflater.from(context).inflate(R.layout.contact_list_item_for_buddy, null);
            view.setTag(new BuddyItemHolder(view));
        }
        ((BuddyItemHolder) view.getTag()).bind(this.groups.get(groupPosition).items.get(childPosition), childPosition);
        return view;
    }
}
