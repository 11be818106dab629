// Stand-in for DBFlow's QueryBuilder (com.raizlabs.android.dbflow, not served): name quoting only.
package com.raizlabs.android.dbflow.sql;

public class QueryBuilder {
    /** Puts a column or table name in backticks unless it already is. */
    public static String quoteIfNeeded(String name) {
        if (name == null || name.equals("*") || (name.startsWith("`") && name.endsWith("`"))) {
            return name;
        }
        return "`" + name + "`";
    }
}
