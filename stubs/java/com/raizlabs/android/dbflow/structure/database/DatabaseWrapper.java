// Stand-in for DBFlow's DatabaseWrapper (com.raizlabs.android.dbflow, not served): Android's SQLiteDatabase.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteDatabase;

/**
 * In DBFlow this is an interface; this stub is a class that passes each call to one
 * SQLiteDatabase.
 */
public class DatabaseWrapper {
    private final SQLiteDatabase mDatabase;

    public DatabaseWrapper(SQLiteDatabase database) {
        mDatabase = database;
    }

    public DatabaseStatement compileStatement(String query) {
        return new DatabaseStatement(mDatabase.compileStatement(query));
    }

    public FlowCursor rawQuery(String query, String[] selectionArgs) {
        return new FlowCursor(mDatabase.rawQuery(query, selectionArgs));
    }

    public void beginTransaction() {
        mDatabase.beginTransaction();
    }

    public void setTransactionSuccessful() {
        mDatabase.setTransactionSuccessful();
    }

    public void endTransaction() {
        mDatabase.endTransaction();
    }
}
