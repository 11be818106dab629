// Stand-in for DBFlow's Where (com.raizlabs.android.dbflow, not served): runs the query with its values as parameters.
package com.raizlabs.android.dbflow.sql.language;

import com.raizlabs.android.dbflow.config.FlowManager;
import com.raizlabs.android.dbflow.structure.ModelAdapter;
import com.raizlabs.android.dbflow.structure.database.DatabaseWrapper;
import com.raizlabs.android.dbflow.structure.database.FlowCursor;

import java.util.ArrayList;
import java.util.List;

public class Where<T> {
    private final From<T> mFrom;
    private final OperatorGroup mConditions;

    Where(From<T> from, OperatorGroup conditions) {
        mFrom = from;
        mConditions = conditions;
    }

    private String getQuery() {
        return "SELECT " + (mFrom.mSelect.mCount ? "COUNT(*)" : "*") + " FROM "
                + FlowManager.getTableName(mFrom.mTable) + " WHERE " + mConditions.getQuery();
    }

    private FlowCursor query(DatabaseWrapper database) {
        return database.rawQuery(getQuery(), mConditions.getArgs().toArray(new String[0]));
    }

    /** The matching rows, in table (insertion) order. */
    public List<T> queryList() {
        ModelAdapter<T> adapter = FlowManager.getModelAdapter(mFrom.mTable);
        List<T> list = new ArrayList<>();
        try (FlowCursor cursor = query(FlowManager.getDatabaseForTable(mFrom.mTable).getWritableDatabase())) {
            while (cursor.moveToNext()) {
                T model = adapter.newInstance();
                adapter.loadFromCursor(cursor, model);
                list.add(model);
            }
        }
        return list;
    }

    /** Whether any row matches. */
    public boolean hasData(DatabaseWrapper database) {
        try (FlowCursor cursor = query(database)) {
            if (mFrom.mSelect.mCount) {
                return cursor.moveToFirst() && cursor.getLong(0) > 0;
            }
            return cursor.moveToFirst();
        }
    }
}
