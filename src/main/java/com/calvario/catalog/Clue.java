/*
 * Holds one clue's answer (from "key") and hint read from JSON; setRange later stores its start
 * and end grid points.
 */
package com.calvario.catalog;

import android.graphics.Point;

import org.json.JSONObject;

public final class Clue {
	public Point end;
	public String hint;
	public char[] letters;
	public String answer;
	public Point start;
	
	public Clue(JSONObject json) {
		this.answer = json.optString("key", "");
		this.hint = json.optString("hint", "");
	}
	
	public final void setRange(Point start, Point end) {
		this.start = start;
		this.end = end;
	}
}
