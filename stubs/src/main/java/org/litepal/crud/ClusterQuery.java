// Stand-in for LitePal's chained query (org.litepal.crud.ClusterQuery): where/order/limit, then find on SQLite with bound arguments.
package org.litepal.crud;

import java.util.Arrays;
import java.util.List;

public class ClusterQuery {
    String[] conditions;
    String orderBy;
    Integer limit;

    public ClusterQuery where(String... conditions) {
        this.conditions = conditions;
        return this;
    }

    public ClusterQuery order(String column) {
        orderBy = column;
        return this;
    }

    public ClusterQuery limit(int value) {
        limit = value;
        return this;
    }

    public <T> List<T> find(Class<T> modelClass) {
        String where = conditions != null && conditions.length > 0 ? conditions[0] : null;
        String[] args = conditions != null && conditions.length > 1
                ? Arrays.copyOfRange(conditions, 1, conditions.length) : new String[0];
        return DataSupport.query(modelClass, where, args, orderBy, limit);
    }
}
