// Stand-in for DBFlow's Property (com.raizlabs.android.dbflow, not served).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {
    private final String mColumnName;

    /**
     * The table argument is ignored here, whereas DBFlow keeps it for withTable.
     */
    public Property(Class<?> table, String columnName) {
        mColumnName = columnName;
    }

    @Override
    public String getNameAlias() {
        return QueryBuilder.quoteIfNeeded(mColumnName);
    }

    /** column = value */
    public Operator<T> eq(T value) {
        return new Operator<>(getNameAlias(), value);
    }
}
