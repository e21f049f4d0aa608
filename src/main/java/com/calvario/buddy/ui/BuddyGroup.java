/*
 * Wraps one catalog group and its quest items, and counts how many open quests are still
 * unfinished for the group header.
 */
package com.calvario.buddy.ui;

import com.calvario.catalog.Group;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BuddyGroup {
    Group group;
    List<BuddyItem> items;
    int unfinishedCount;

    /**
     * An open item counts as unfinished when it has no record or its completion is below the quest
     * count. Locked items never count. Example: open items at 5 of 10, 10 of 10 and no record give
     * 2.
     */
    public final void setItems(List<BuddyItem> items) {
        this.items = items;
        Iterator<BuddyItem> it = items.iterator();
        int unfinished = 0;
        while (true) {
            if (it.hasNext()) {
                BuddyItem buddyItem = it.next();
                if (buddyItem.open) {
                    if (buddyItem.record == null) {
                        unfinished++;
                    } else if (buddyItem.record.completion < buddyItem.quest.count) {
                        unfinished++;
                    }
                }
            } else {
                this.unfinishedCount = unfinished;
                return;
            }
        }
    }

    /**
     * The count stays 0 until setItems is called.
     */
    public BuddyGroup(Group group) {
        this.group = group;
        this.items = new ArrayList<BuddyItem>(15);
    }
}
