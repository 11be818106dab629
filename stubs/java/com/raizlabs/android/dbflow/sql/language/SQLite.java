// Stand-in for DBFlow's SQLite query entry (com.raizlabs.android.dbflow, not served).
package com.raizlabs.android.dbflow.sql.language;

/**
 * DBFlow's select and selectCountOf take the column properties to select or count, while these
 * take none.
 */
public class SQLite {
    /** SELECT * ... */
    public static Select select() {
        return new Select(false);
    }

    /** SELECT COUNT(*) ... */
    public static Select selectCountOf() {
        return new Select(true);
    }
}
