/*
 * Registers the HouseTest and DeviceTest adapters for the iCasaDBTest database and returns the
 * name and version declared on iCasaDBTest. It has no room table, unlike iCasaDB.
 */
package com.velrifen.icasa.db.test;

import com.raizlabs.android.dbflow.config.DatabaseDefinition;
import com.raizlabs.android.dbflow.config.DatabaseHolder;

/**
 * Definition of iCasaDBTest that DBFlow's processor makes from @Database/@Table: its tables.
 */
public final class iCasaDBTest_Database extends DatabaseDefinition {
    public iCasaDBTest_Database(DatabaseHolder holder) {
        addModelAdapter(new HouseTest_Table(this), holder);
        addModelAdapter(new DeviceTest_Table(this), holder);
    }

    @Override
    public final Class<?> getAssociatedDatabaseClassFile() {
        return iCasaDBTest.class;
    }

    @Override
    public final String getDatabaseName() {
        return iCasaDBTest.NAME;
    }

    @Override
    public final int getDatabaseVersion() {
        return iCasaDBTest.VERSION;
    }
}
