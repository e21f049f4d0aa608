/*
 * Reads every saved solution row through SolutionDbHelper, ordered by puzzle reference, as
 * SolutionRecord objects.
 */
package com.calvario.resolution;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import java.util.List;
import java.util.Vector;

public final class SolutionStore {
	private Context context;
	private SolutionDbHelper dbHelper;
	
	public SolutionStore(Context context) {
		this.context = context;
		dbHelper = new SolutionDbHelper(this, context);
	}
	
	/**
	 * Returns an empty Vector, never null, when there are no rows, and closes the cursor on both
	 * paths. Opening the writable database creates the table on the first call.
	 */
	public final List getAllSolutions() {
		SQLiteDatabase db = dbHelper.getWritableDatabase();
		Cursor cursor = db.query("solutions", null, null, null, null, null, "_puzzle_ref ASC");
		if ((cursor == null) || (cursor.getCount() == 0)) {
			if (cursor != null)
				cursor.close();
			 return new Vector();
		}
		Vector recordVector = new Vector(cursor.getCount());
		while (true) {
			// A new cursor sits before the first row, so the first moveToNext moves to row 0; it
			// returns false after the last row, which ends the loop.
			if (!cursor.moveToNext()) {
				cursor.close();
				return recordVector;
			}
			recordVector.add(new SolutionRecord(cursor));
		}
	}
}
