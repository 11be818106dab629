// Stand-in for DBFlow's DatabaseStatement (com.raizlabs.android.dbflow, not served): a compiled SQLiteStatement.
package com.raizlabs.android.dbflow.structure.database;

import android.database.sqlite.SQLiteStatement;

/**
 * In DBFlow this is an interface; this stub is a class over one SQLiteStatement and binds only
 * strings and nulls.
 */
public class DatabaseStatement {
    private final SQLiteStatement mStatement;

    DatabaseStatement(SQLiteStatement statement) {
        mStatement = statement;
    }

    public void bindStringOrNull(int index, String s) {
        if (s == null) {
            mStatement.bindNull(index);
        } else {
            mStatement.bindString(index, s);
        }
    }

    public void bindNull(int index) {
        mStatement.bindNull(index);
    }

    public long executeInsert() {
        return mStatement.executeInsert();
    }

    public long executeUpdateDelete() {
        return mStatement.executeUpdateDelete();
    }

    public void close() {
        mStatement.close();
    }
}
