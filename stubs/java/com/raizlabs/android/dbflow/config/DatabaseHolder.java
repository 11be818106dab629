// Stand-in for DBFlow's DatabaseHolder (com.raizlabs.android.dbflow, not served).
package com.raizlabs.android.dbflow.config;

import java.util.Collection;
import java.util.LinkedHashMap;
import java.util.Map;

/** The app's databases and the database of each table; the app's GeneratedDatabaseHolder fills it. */
public abstract class DatabaseHolder {
    /**
     * DBFlow's holder also keeps databases by name and the type converters, but this stub keeps
     * only these two maps, both keyed by class.
     */
    final Map<Class<?>, DatabaseDefinition> mDatabaseDefinitionMap = new LinkedHashMap<>();
    final Map<Class<?>, DatabaseDefinition> mDatabaseClassLookupMap = new LinkedHashMap<>();

    public DatabaseDefinition getDatabaseForTable(Class<?> table) {
        return mDatabaseDefinitionMap.get(table);
    }

    public DatabaseDefinition getDatabase(Class<?> databaseClass) {
        return mDatabaseClassLookupMap.get(databaseClass);
    }

    public void putDatabaseForTable(Class<?> table, DatabaseDefinition databaseDefinition) {
        mDatabaseDefinitionMap.put(table, databaseDefinition);
    }

    public void addDatabaseDefinition(DatabaseDefinition databaseDefinition) {
        mDatabaseClassLookupMap.put(databaseDefinition.getAssociatedDatabaseClassFile(), databaseDefinition);
    }

    Collection<DatabaseDefinition> getDatabaseDefinitions() {
        return mDatabaseClassLookupMap.values();
    }
}
