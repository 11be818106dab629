/*
 * Declares the DBFlow database that both test tables belong to, with its file name and schema
 * version.
 */
package com.velrifen.icasa.db.test;

import com.raizlabs.android.dbflow.annotation.Database;

@Database(name = iCasaDBTest.NAME, version = iCasaDBTest.VERSION)
public class iCasaDBTest {
    public static final String NAME = "iCasaDbTest";

    public static final int VERSION = 1;

}
