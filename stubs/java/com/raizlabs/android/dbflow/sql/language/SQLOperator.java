// Stand-in for DBFlow's SQLOperator (com.raizlabs.android.dbflow, not served).
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

/** A WHERE condition: SQL with ? for each value, and the values. */
public interface SQLOperator {
    String getQuery();

    List<String> getArgs();
}
