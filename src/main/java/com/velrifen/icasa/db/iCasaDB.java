/*
 * Declares the DBFlow database that the room DAO's transactions open, with its name and schema
 * version.
 */
package com.velrifen.icasa.db;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = iCasaDB.NAME, version = iCasaDB.VERSION)
public class iCasaDB {

    public static final String NAME = "iCasaDb";

    public static final int VERSION = 1;
}
