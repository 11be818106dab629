// Stand-in for DBFlow's DatabaseDefinition (com.raizlabs.android.dbflow, not served): one SQLite database file.
package com.raizlabs.android.dbflow.config;

import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;

import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.transaction.ITransaction;
import com.raizlabs.android.dbflow.structure.database.transaction.Transaction;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class DatabaseDefinition {
    private final Map<Class<?>, ModelAdapter<?>> mModelAdapters = new LinkedHashMap<>();
    private SQLiteOpenHelper mOpenHelper;
    private DatabaseWrapper mWrapper;
    private boolean mClosed;

    /** The class annotated with @Database. */
    public abstract Class<?> getAssociatedDatabaseClassFile();

    public abstract String getDatabaseName();

    public abstract int getDatabaseVersion();

    protected <T> void addModelAdapter(ModelAdapter<T> modelAdapter, DatabaseHolder holder) {
        holder.putDatabaseForTable(modelAdapter.getModelClass(), this);
        mModelAdapters.put(modelAdapter.getModelClass(), modelAdapter);
    }

    @SuppressWarnings("unchecked")
    public <T> ModelAdapter<T> getModelAdapterForTable(Class<T> table) {
        return (ModelAdapter<T>) mModelAdapters.get(table);
    }

    /** Opens (and on first use creates the tables of) "name.db" in the app's database folder. */
    public synchronized DatabaseWrapper getWritableDatabase() {
        if (mClosed) {
            throw new IllegalStateException(getDatabaseName() + " was closed by a new FlowManager.init");
        }
        if (mWrapper == null) {
            mOpenHelper = new SQLiteOpenHelper(FlowManager.getContext(), getDatabaseName() + ".db", null,
                    getDatabaseVersion()) {
                @Override
                public void onCreate(SQLiteDatabase db) {
                    for (ModelAdapter<?> adapter : mModelAdapters.values()) {
                        db.execSQL(adapter.getCreationQuery());
                    }
                }

                @Override
                public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
                    // On an upgrade this stub only runs the creation queries again, whereas DBFlow
                    // also runs the database's @Migration classes for the versions in between.
                    onCreate(db);
                }
            };
            mWrapper = new DatabaseWrapper(mOpenHelper.getWritableDatabase());
        }
        return mWrapper;
    }

    public Transaction.Builder beginTransactionAsync(ITransaction transaction) {
        return new Transaction.Builder(transaction, this);
    }

    /** Runs the work in one database transaction on the calling thread; it is rolled back if it throws. */
    public void executeTransaction(ITransaction transaction) {
        DatabaseWrapper database = getWritableDatabase();
        database.beginTransaction();
        try {
            transaction.execute(database);
            database.setTransactionSuccessful();
        } finally {
            database.endTransaction();
        }
    }

    synchronized void close() {
        mClosed = true;
        if (mOpenHelper != null) {
            mOpenHelper.close();
            mOpenHelper = null;
            mWrapper = null;
        }
    }
}
