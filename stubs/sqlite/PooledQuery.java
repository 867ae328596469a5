// Stand-in for Room's RoomSQLiteQuery: SQL with bound arguments, taken from and returned to a pool.
package sqlite;

import android.database.sqlite.SQLiteProgram;

import java.util.TreeMap;

public final class PooledQuery {
    private static final TreeMap<Integer, PooledQuery> POOL = new TreeMap<>();

    public final int capacity;
    public String sql;
    private Object[] args;

    private PooledQuery(int capacity) {
        this.capacity = capacity;
    }

    /** A pooled query with room for argCount arguments, or a new one. */
    public static PooledQuery acquire(int argCount, String sql) {
        PooledQuery query;
        synchronized (POOL) {
            Integer key = POOL.ceilingKey(argCount);
            query = key != null ? POOL.remove(key) : new PooledQuery(argCount);
        }
        query.sql = sql;
        query.args = new Object[argCount];
        return query;
    }

    public void bindNull(int index) {
        args[index - 1] = null;
    }

    public void bindString(int index, String value) {
        args[index - 1] = value;
    }

    public void bindTo(SQLiteProgram program) {
        for (int i = 0; i < args.length; i++) {
            if (args[i] == null) {
                program.bindNull(i + 1);
            } else {
                program.bindString(i + 1, (String) args[i]);
            }
        }
    }

    public void release() {
        synchronized (POOL) {
            POOL.put(capacity, this);
        }
    }
}
