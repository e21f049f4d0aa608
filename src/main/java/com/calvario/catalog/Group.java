/*
 * Holds one group read from JSON; catalogId comes from the "catalog" key and links the group to a
 * Catalog id.
 */
package com.calvario.catalog;

import org.json.JSONObject;

public final class Group
{
  public int catalogId;
  public int id;
  public String title;
  
  public Group(JSONObject jsonObject)
  {
	  id = jsonObject.optInt("id", 0);
	  title = jsonObject.optString("title", "");
	  catalogId = jsonObject.optInt("catalog", 0);
  }
}
