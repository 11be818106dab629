// Stand-in for DBFlow's From (com.raizlabs.android.dbflow, not served).
package com.raizlabs.android.dbflow.sql.language;

import java.util.List;

public class From<T> {
    final Select mSelect;
    final Class<T> mTable;

    From(Select select, Class<T> table) {
        mSelect = select;
        mTable = table;
    }

    public Where<T> where(SQLOperator... conditions) {
        OperatorGroup group = OperatorGroup.clause();
        for (SQLOperator condition : conditions) {
            group.and(condition);
        }
        return new Where<>(this, group);
    }

    /** All rows, in table (insertion) order. */
    public List<T> queryList() {
        return where().queryList();
    }
}
