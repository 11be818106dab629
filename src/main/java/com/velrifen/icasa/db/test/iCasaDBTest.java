package com.velrifen.icasa.db.test;

/**
 * Database name and schema version; changing VERSION moves the stored schema to a new version.
 */
public class iCasaDBTest {
    public static final String NAME = "iCasaDbTest";

    public static final int VERSION = 1;

}
