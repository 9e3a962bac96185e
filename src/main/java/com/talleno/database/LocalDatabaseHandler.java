/*
 * A SQLiteOpenHelper for the videos.db file at version 1. The helper opens the database lazily, on
 * the first call that asks for it.
 */
package com.talleno.database;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/** The app's local database. */
public class LocalDatabaseHandler extends SQLiteOpenHelper {
	private static final String DATABASE_NAME = "videos.db";
	/**
	 * Raising this makes SQLiteOpenHelper call onUpgrade with the old and new numbers the next
	 * time the database opens.
	 */
	private static final int DATABASE_VERSION = 1;

	public LocalDatabaseHandler(Context context) {
		super(context, DATABASE_NAME, null, DATABASE_VERSION);
	}

	@Override
	public void onCreate(SQLiteDatabase db) {
	}

	@Override
	public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
	}
}
