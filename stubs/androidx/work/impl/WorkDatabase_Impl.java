// Stand-in for WorkManager's generated Room database: the WorkTag table in an SQLite database.
package androidx.work.impl;

import android.database.Cursor;
import android.database.sqlite.SQLiteCursor;
import android.database.sqlite.SQLiteDatabase;

import sqlite.PooledQuery;

public class WorkDatabase_Impl extends WorkDatabase {
    public final SQLiteDatabase db;

    public WorkDatabase_Impl(SQLiteDatabase db) {
        this.db = db;
        db.execSQL("CREATE TABLE IF NOT EXISTS `WorkTag` (`tag` TEXT NOT NULL, `work_spec_id` TEXT NOT NULL, PRIMARY KEY(`tag`, `work_spec_id`))");
    }

    /** Queries need an open database. */
    public void assertNotSuspendingTransaction() {
        if (!db.isOpen()) {
            throw new IllegalStateException("Cannot access database on a closed database.");
        }
    }

    /** Runs the statement with its bound arguments. */
    public Cursor query(PooledQuery query) {
        return db.rawQueryWithFactory((database, driver, editTable, program) -> {
            query.bindTo(program);
            return new SQLiteCursor(driver, editTable, program);
        }, query.sql, null, null);
    }
}
