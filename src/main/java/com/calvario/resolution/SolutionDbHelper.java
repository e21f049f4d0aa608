/*
 * Opens resolution.db at schema version 1 through SQLiteOpenHelper and creates the solutions table
 * the first time the database is opened.
 */
package com.calvario.resolution;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class SolutionDbHelper
  extends SQLiteOpenHelper
{
  final SolutionStore store;
  
  public SolutionDbHelper(SolutionStore store, Context context)
  {
    super(context, "resolution.db", null, 1);
    this.store = store;
  }
  
	/**
	 * Creates the "solutions" table with the columns SolutionRecord reads.
	 */
	@Override
	public final void onCreate(SQLiteDatabase db) {
		// _id is an INTEGER PRIMARY KEY, so SQLite assigns it when a row is inserted without one.
		db.execSQL("CREATE TABLE solutions (_id INTEGER PRIMARY KEY, _puzzle_ref INTEGER,"
				+ " _type INTEGER, _best_record INTEGER, _fill INTEGER, _total INTEGER, _submit INTEGER,"
				+ " _solution TEXT, _tip_count INTEGER, _err_count INTEGER, _submit_count INTEGER,"
				+ " _retry_count INTEGER, _duration INTEGER, _date INTEGER)");
	}
	
	/**
	 * Empty: with version 1 passed to super there is no older schema to move from.
	 */
	@Override
	public final void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
  
  
}
