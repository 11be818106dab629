// Stand-in for DBFlow's IProperty (com.raizlabs.android.dbflow, not served).
package com.raizlabs.android.dbflow.sql.language.property;

/** A column of a table. */
public interface IProperty {
    /** The column name in backticks. */
    String getNameAlias();
}
