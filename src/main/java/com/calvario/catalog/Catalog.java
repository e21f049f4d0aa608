/*
 * Holds one catalog entry read from a JSON object; a missing key gives 0 for the numbers and an
 * empty title.
 */
package com.calvario.catalog;

import org.json.JSONObject;

public final class Catalog
{
  public int id;
  public String title;
  public int groupOrder;
  public int playable;
  
  public Catalog(JSONObject jsonObject)
  {
	  id = jsonObject.optInt("id", 0);
	  title = jsonObject.optString("title", "");
	  groupOrder = jsonObject.optInt("group_order", 0);
	  playable = jsonObject.optInt("playable", 0);
  }
}
