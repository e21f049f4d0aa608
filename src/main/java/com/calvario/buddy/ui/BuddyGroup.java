package com.calvario.buddy.ui;

import com.calvario.catalog.Group;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public final class BuddyGroup {
    Group info;
    List items;
    int onlineCount;

    public final void setItems(List list) {
        this.items = list;
        Iterator it = list.iterator();
        int i = 0;
        while (true) {
            if (it.hasNext()) {
                BuddyItem buddyItem = (BuddyItem) it.next();
                if (buddyItem.online) {
                    if (buddyItem.record == null) {
                        i++;
                    } else if (buddyItem.record.completion < buddyItem.user.count) {
                        i++;
                    }
                }
            } else {
                this.onlineCount = i;
                return;
            }
        }
    }

    public BuddyGroup(Group group) {
        this.info = group;
        this.items = new ArrayList(15);
    }
}
