/*
 * Callback through which CrosswordView reports selection changes and taps that miss every open
 * cell.
 */
package com.calvario.board;

public interface CrosswordListener {
	void onSelectionChanged(int oldWordDirection, int oldWordIndex,
			int wordDirection, int wordIndex);

	void onTapOutside();
}
