/*
 * Holds one quest read from JSON; groupId links it to a Group, and count falls back to 20 when the
 * "count" key is missing.
 */
package com.calvario.catalog;

import org.json.JSONObject;

public final class Quest
{
  public int count;
  public String description;
  public int groupId;
  public int id;
  public String title;
  
  public Quest(JSONObject jsonObject)
  {
	  this.id = jsonObject.optInt("id", 0);
	  this.groupId = jsonObject.optInt("group", 0);
	  this.title = jsonObject.optString("title", "");
	  this.description = jsonObject.optString("desc", "");
	  this.count = jsonObject.optInt("count", 20);
  }
}
