/*
 * Registers the model adapters of iCasaDB with the DatabaseHolder. It also reports the name and
 * version declared on iCasaDB, which DBFlow uses when it opens the database.
 */
package com.velrifen.icasa.db;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * Definition of iCasaDB that DBFlow's processor makes from @Database/@Table: its tables, House first.
 */
public final class iCasaDB_Database extends DatabaseDefinition {
    public iCasaDB_Database(DatabaseHolder holder) {
        addModelAdapter(new House_Table(this), holder);
        addModelAdapter(new Room_Table(this), holder);
        addModelAdapter(new Device_Table(this), holder);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return iCasaDB.class;
    }

    @Override
    public final String getDatabaseName() {
        return iCasaDB.NAME;
    }

    @Override
    public final int getDatabaseVersion() {
        // The version comes from iCasaDB. Raising it there makes the underlying SQLite helper run
        // its upgrade path on the next open.
        return iCasaDB.VERSION;
    }
}
