// Stand-in for DBFlow's OperatorGroup (com.raizlabs.android.dbflow, not served).
package com.raizlabs.android.dbflow.sql.language;

import java.util.ArrayList;
import java.util.List;

/** Conditions joined by AND. */
public class OperatorGroup implements SQLOperator {
    private final List<SQLOperator> mConditions = new ArrayList<>();

    public static OperatorGroup clause() {
        return new OperatorGroup();
    }

    /**
     * DBFlow's group can also join conditions with OR, but this stub has only AND.
     */
    public OperatorGroup and(SQLOperator operator) {
        mConditions.add(operator);
        return this;
    }

    @Override
    public String getQuery() {
        StringBuilder query = new StringBuilder();
        for (SQLOperator condition : mConditions) {
            if (query.length() > 0) {
                query.append(" AND ");
            }
            query.append('(').append(condition.getQuery()).append(')');
        }
        return query.length() == 0 ? "1" : query.toString();
    }

    @Override
    public List<String> getArgs() {
        List<String> args = new ArrayList<>();
        for (SQLOperator condition : mConditions) {
            args.addAll(condition.getArgs());
        }
        return args;
    }
}
