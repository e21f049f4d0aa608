/*
 * Builds the list of Quest entries from the "array" member of a JSON object, skipping non-object
 * elements, and finds quests by id.
 */
package com.calvario.catalog;

import java.util.ArrayList;
import java.util.Iterator;

import org.json.JSONArray;
import org.json.JSONObject;

public final class QuestList
{
  public ArrayList items;
  
  public QuestList(JSONObject jsonObject)
  {
		// Capacity starts at 1, so a null object or a missing array still gives an empty list.
		int len = 1;
		JSONArray orders = null;
		if (jsonObject != null) {
			orders = jsonObject.optJSONArray("array");
			if (orders != null)
				len = orders.length();
		}
		this.items = new ArrayList(len);
		if (orders != null) {
			for (int i=0; i<len; i++) {
				JSONObject json = orders.optJSONObject(i);
				if (json != null) {
					this.items.add(new Quest(json));
				}
			}
		}
}
  
  /**
   * Scans in order and returns the first quest whose int id, widened to long, equals the argument,
   * or null when none matches.
   */
  public final Quest findById(long id) {
		Iterator itr = items.iterator();
		Quest quest;
		while (true) {
			if (!itr.hasNext()) {
				quest = null;
				break;
			}
			quest = (Quest)itr.next();
			if (quest.id == id) {
				break;
			}
		}
		return quest;
	}
}
