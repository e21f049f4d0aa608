/*
 * Looks up a named config value through g.b and returns it, or defaultValue when the value is null
 * or empty.
 */
package com.calvario.config;

import android.content.Context;
import android.text.TextUtils;

import com.umeng.a.g;

public final class ConfigUtil
{
  public static String getConfigOrDefault(Context context, String name, String defaultValue)
  {
	  String config = g.b(context, name);
	  if (!TextUtils.isEmpty(config))
		  defaultValue = config;
	  return defaultValue;
  }
}
