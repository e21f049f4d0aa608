/*
 * Holds one row of the solutions table: progress on a puzzle (filled and total cells, saved
 * solution text, best record, submitted flag) plus the counters kept in RecordBase.
 */
package com.calvario.resolution;

import android.database.Cursor;

public final class SolutionRecord extends RecordBase {
	protected String solution = null;
	protected int filledCells;
	protected int totalCells;
	protected int bestRecord = 0;
	protected boolean submitted;
	
	/**
	 * Leaves id at -1, bestRecord at 0 and solution null.
	 */
	public SolutionRecord() {
	}
	
	/**
	 * Columns are looked up by name, so the cursor must come from a query that returns all of
	 * them, as getAllSolutions does with a null column list.
	 */
	public SolutionRecord(Cursor cursor) {
		id = cursor.getLong(cursor.getColumnIndex("_id"));
		puzzleRef = cursor.getLong(cursor.getColumnIndex("_puzzle_ref"));
		type = cursor.getInt(cursor.getColumnIndex("_type"));
		bestRecord = cursor.getInt(cursor.getColumnIndex("_best_record"));
		filledCells = cursor.getInt(cursor.getColumnIndex("_fill"));
		totalCells = cursor.getInt(cursor.getColumnIndex("_total"));
		// _submit is stored as an integer; any non-zero value counts as submitted.
		submitted = (cursor.getInt(cursor.getColumnIndex("_submit")) != 0);
		solution = cursor.getString(cursor.getColumnIndex("_solution"));

		tipCount = cursor.getInt(cursor.getColumnIndex("_tip_count"));
		errorCount = cursor.getInt(cursor.getColumnIndex("_err_count"));
		submitCount = cursor.getInt(cursor.getColumnIndex("_submit_count"));
		retryCount = cursor.getInt(cursor.getColumnIndex("_retry_count"));
		
		duration = cursor.getInt(cursor.getColumnIndex("_duration"));
		date = cursor.getLong(cursor.getColumnIndex("_date"));
	}
	
	public final String getSolution() {
		return solution;
	}
	
	public final int getBestRecord() {
		return bestRecord;
	}
}
