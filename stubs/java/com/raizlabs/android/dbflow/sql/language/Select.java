// Stand-in for DBFlow's Select (com.raizlabs.android.dbflow, not served).
package com.raizlabs.android.dbflow.sql.language;

public class Select {
    final boolean mCount;

    Select(boolean count) {
        mCount = count;
    }

    public <T> From<T> from(Class<T> table) {
        return new From<>(this, table);
    }
}
