// Stand-in for sqflite's Database: one opened SQLite database by id and path.
package sqlite;

import android.database.sqlite.SQLiteDatabase;

public class DatabaseHandle {
    public final int id;
    public final String path;
    public final SQLiteDatabase sqliteDatabase;

    public DatabaseHandle(int id, String path, SQLiteDatabase sqliteDatabase) {
        this.id = id;
        this.path = path;
        this.sqliteDatabase = sqliteDatabase;
    }

    public void close() {
        sqliteDatabase.close();
    }
}
