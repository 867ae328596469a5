// Stand-in for the SolarEngine SDK's event library (the store of events waiting for upload), kept in memory.
package com.reyun.solar.engine.report;

import java.util.LinkedHashMap;
import java.util.Map;

public class EventLibraryManager {
    public interface EventLibraryDatabaseResultListener {
        void onResult(int count);
    }

    /** Stored events by id, per table. */
    public final Map<String, Map<String, String>> tables = new LinkedHashMap<>();

    /** The library's posted delete task: removes the given ids from the table and reports how many were removed. */
    public static void deleteEvents(EventLibraryManager manager, String table, String[] ids, EventLibraryDatabaseResultListener listener) {
        int removed = 0;
        synchronized (manager.tables) {
            Map<String, String> rows = manager.tables.get(table);
            if (rows != null) {
                for (String id : ids) {
                    if (rows.remove(id) != null) {
                        removed++;
                    }
                }
            }
        }
        if (listener != null) {
            listener.onResult(removed);
        }
    }
}
