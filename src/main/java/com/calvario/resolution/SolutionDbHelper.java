package com.calvario.resolution;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

final class SolutionDbHelper
  extends SQLiteOpenHelper
{
  final SolutionStore store;
  
  public SolutionDbHelper(SolutionStore paramResolutionBook, Context context)
  {
    // Database version 1. onUpgrade does nothing, so raising this number leaves existing tables
    // and rows untouched.
    super(context, "resolution.db", null, 1);
    store = paramResolutionBook;
  }
  
	@Override
	public final native void onCreate(SQLiteDatabase paramSQLiteDatabase);
	
	@Override
	public final void onUpgrade(SQLiteDatabase paramSQLiteDatabase, int paramInt1, int paramInt2) {
	}
  
  
}
