// Stand-in for sqflite's plugin state: the opened databases, their lock, the log level and the last database id.
package sqlite;

import android.util.Log;

import java.util.HashMap;
import java.util.Map;

public class DatabaseRegistry {
    public static final Object lock = new Object();
    public static int logLevel;
    public static int currentDatabaseId;

    public final Map<Integer, DatabaseHandle> databases = new HashMap<>();

    /** Closes the database and forgets it; a close error is logged. */
    public static void closeDatabase(DatabaseRegistry registry, DatabaseHandle handle) {
        try {
            if (Verbosity.isVerbose(logLevel)) {
                Log.d("Sqflite", "closing database " + handle.id);
            }
            handle.close();
        } catch (Exception e) {
            Log.e("Sqflite", "error " + e + " while closing database " + currentDatabaseId);
        }
        synchronized (lock) {
            registry.databases.remove(handle.id);
        }
    }
}
