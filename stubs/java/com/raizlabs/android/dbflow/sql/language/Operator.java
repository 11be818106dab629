// Stand-in for DBFlow's Operator (com.raizlabs.android.dbflow, not served).
package com.raizlabs.android.dbflow.sql.language;

import java.util.Collections;
import java.util.List;

/** column = value, the value passed as a parameter (NULL compares with IS NULL). */
public class Operator<T> implements SQLOperator {
    private final String mColumn;
    private final T mValue;

    public Operator(String quotedColumn, T value) {
        mColumn = quotedColumn;
        mValue = value;
    }

    @Override
    public String getQuery() {
        // DBFlow writes the escaped value into the SQL text, while this stub binds it as a ?
        // parameter.
        return mValue == null ? mColumn + " IS NULL" : mColumn + "=?";
    }

    @Override
    public List<String> getArgs() {
        return mValue == null ? Collections.<String>emptyList() : Collections.singletonList(String.valueOf(mValue));
    }
}
