// Stand-in for DBFlow's Property (com.raizlabs.android.dbflow, not served).
package com.raizlabs.android.dbflow.sql.language.property;

import com.raizlabs.android.dbflow.sql.QueryBuilder;
import com.raizlabs.android.dbflow.sql.language.Operator;

public class Property<T> implements IProperty {
    private final Class<?> mTable;
    private final String mColumnName;

    public Property(Class<?> table, String columnName) {
        mTable = table;
        mColumnName = columnName;
    }

    @Override
    public Class<?> getTable() {
        return mTable;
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
