/*
 * Opens or creates "search_history.db" at schema version 1 through SQLiteOpenHelper.
 */
package com.tortenex.gamecenter.utils;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

/**
 * The search history database: one table "records" with a name column.
 */
public class SearchHistoryDbHelper extends SQLiteOpenHelper {

    public SearchHistoryDbHelper(Context context) {
        super(context, "search_history.db", null, 1);
    }

    @Override
    public void onCreate(SQLiteDatabase db) {
        // Runs only when the database file does not exist yet. id autoincrements, and nothing
        // stops the same name from being stored twice.
        db.execSQL("CREATE TABLE records (id INTEGER PRIMARY KEY AUTOINCREMENT, name TEXT)");
    }

    /**
     * At version 1 this is never called, and raising the version with no steps here leaves the
     * existing table as it is.
     */
    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
    }
}
