/*
 * Registers the app's two database definitions with DBFlow's holder, so FlowManager can find
 * either database once this holder has been constructed.
 */
package com.raizlabs.android.dbflow.config;

import com.velrifen.icasa.db.iCasaDB_Database;
import com.velrifen.icasa.db.test.iCasaDBTest_Database;

/**
 * The app's databases, as DBFlow's processor generates them; FlowManager.init loads this class by name.
 */
public final class GeneratedDatabaseHolder extends DatabaseHolder {
    public GeneratedDatabaseHolder() {
        addDatabaseDefinition(new iCasaDB_Database(this));
        addDatabaseDefinition(new iCasaDBTest_Database(this));
    }
}
