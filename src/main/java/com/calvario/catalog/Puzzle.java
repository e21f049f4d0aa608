/*
 * Builds a Puzzle from JSON in fromJson, which fills the scalar fields with defaults, copies the
 * content strings, parses both clue arrays through parseClues and copies the grid row by row. Any
 * optional array that is absent leaves its field null, not empty.
 */
package com.calvario.catalog;

import java.io.File;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public final class Puzzle
{
  public String author;
  public String[] content;  //text content
  public int duration;
  public int columns;
  public int rows;
  public int id;
  public long timestamp;
  public String title;
  public Clue[] verticalClues;  //downerClues
  public Clue[] horizontalClues;  //acrossClues
  public File file;
  public String[][] grid;
  
  private Puzzle(int id) {
	  // The byte argument is ignored; both constructors only set id and leave file null.
	  this(id, (byte)0);
  }
  
  private Puzzle(int id, byte unused) {
	  this.id = id;
	  this.file = null;
  }
  
  public static Puzzle fromJson(int id, JSONObject json)
            throws JSONException {
    String[][] grid = null;
    Puzzle puzzle  = new Puzzle(id);
    // The JSON "id" overrides the id passed in; the argument only counts when the key is absent.
    puzzle.id = json.optInt("id", puzzle.id);
    puzzle.title = json.optString("title", "");
    puzzle.author = json.optString("author", "");
    // When keys are missing the puzzle defaults to a 10 by 10 size, timestamp -1 and duration 600.
    puzzle.columns = json.optInt("columns", 10);
    puzzle.rows = json.optInt("rows", 10);
    puzzle.timestamp = json.optLong("ts", -1L);
    puzzle.duration = json.optInt("duration", 600);
    JSONArray jsArr = json.optJSONArray("content");
    String[] content = null;
    if (jsArr != null) {
        int length = jsArr.length();
        content = new String[length];
        // Unlike the opt* lookups above, getString and getJSONArray throw JSONException on an
        // element they cannot return, and that ends fromJson.
        for (int i = 0; i < length; ++i)
            content[i] = jsArr.getString(i);
    }
    puzzle.content = content;
    puzzle.horizontalClues = parseClues(json.optJSONArray("horizontal"));
    puzzle.verticalClues = parseClues(json.optJSONArray("vertical"));
    jsArr = json.optJSONArray("grid");
	if (jsArr != null) {
		int rows = jsArr.length();
		grid = new String[rows][];
		// Each row keeps its own JSON length and is not checked against the rows or columns
		// fields, so the grid can be ragged.
		for (int i=0; i<rows; i++) {
			JSONArray rowArr = jsArr.getJSONArray(i);
			int cols = rowArr.length();
			grid[i] = new String[cols];
			for (int j=0; j<cols; j++) {
				grid[i][j] = rowArr.getString(j);
			}
		}
	}
    puzzle.grid = grid;
    return puzzle;
  }
  
  private static Clue[] parseClues(JSONArray jsonArray) {
	Clue[] clues = null; 
	// Each array slot gets a Clue, so the result keeps the JSON order and length; a null array
	// gives null.
	if (jsonArray != null) {
		int length = jsonArray.length();
		clues = new Clue[length];
		for (int i=0; i<length; i++) {
			JSONObject obj = jsonArray.optJSONObject(i);
			clues[i] = new Clue(obj);
		}
	}
	return clues;
  }
  
  
}
