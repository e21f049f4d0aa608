/*
 * Mutable drawing settings handed to CrosswordView.attach; onDraw reads cellScale to size the
 * cells and regularTypeface for all of its text.
 */
package com.calvario.board;

import android.graphics.Color;
import android.graphics.Typeface;

public final class BoardStyle {
  public float cellScale = 0.96f;
  public int cellColor = Color.WHITE;
  public Typeface regularTypeface = Typeface.DEFAULT;
  public Typeface boldTypeface = Typeface.DEFAULT_BOLD;
  public int highlightColor = Color.GREEN;
}
