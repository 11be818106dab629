// Stand-in for DBFlow's FlowManager (com.raizlabs.android.dbflow, not served).
package com.raizlabs.android.dbflow.config;

import android.content.Context;

import com.raizlabs.android.dbflow.structure.ModelAdapter;

/** Entry point: finds the app's GeneratedDatabaseHolder and hands out its databases and tables. */
public class FlowManager {
    private static final String HOLDER_CLASS = "com.raizlabs.android.dbflow.config.GeneratedDatabaseHolder";
    private static volatile Context sContext;
    private static volatile DatabaseHolder sHolder;

    private FlowManager() {
    }

    /** Loads the databases of the app; a second call closes those of the first for good and loads them anew. */
    public static synchronized void init(Context context) {
        if (sHolder != null) {
            for (DatabaseDefinition database : sHolder.getDatabaseDefinitions()) {
                database.close();
            }
        }
        sContext = context.getApplicationContext();
        try {
            sHolder = (DatabaseHolder) Class.forName(HOLDER_CLASS).newInstance();
        } catch (Exception e) {
            throw new IllegalStateException("no " + HOLDER_CLASS, e);
        }
    }

    public static Context getContext() {
        if (sContext == null) {
            throw new IllegalStateException("FlowManager.init(Context) was not called");
        }
        return sContext;
    }

    private static DatabaseHolder getHolder() {
        if (sHolder == null) {
            throw new IllegalStateException("FlowManager.init(Context) was not called");
        }
        return sHolder;
    }

    public static DatabaseDefinition getDatabase(Class<?> databaseClass) {
        DatabaseDefinition database = getHolder().getDatabase(databaseClass);
        if (database == null) {
            // DBFlow throws its own InvalidDBConfiguration here rather than
            // IllegalArgumentException.
            throw new IllegalArgumentException("Database " + databaseClass.getName() + " is not registered");
        }
        return database;
    }

    public static DatabaseDefinition getDatabaseForTable(Class<?> table) {
        DatabaseDefinition database = getHolder().getDatabaseForTable(table);
        if (database == null) {
            // DBFlow throws its own InvalidDBConfiguration here rather than
            // IllegalArgumentException.
            throw new IllegalArgumentException("Table " + table.getName() + " is not registered");
        }
        return database;
    }

    public static <T> ModelAdapter<T> getModelAdapter(Class<T> table) {
        return getDatabaseForTable(table).getModelAdapterForTable(table);
    }

    public static String getTableName(Class<?> table) {
        return getModelAdapter(table).getTableName();
    }
}
