// Stand-in for the SolarEngine SDK's file logger; lines are kept in memory.
package com.reyun.solar.engine.utils;

import java.util.ArrayList;
import java.util.List;

public class SolarEngineFileLogger {
    public final List<String> lines = new ArrayList<>();

    /** The logger's posted write task: appends one line of level, tag and message. */
    public static void writeLine(SolarEngineFileLogger logger, String level, String tag, String message) {
        synchronized (logger.lines) {
            logger.lines.add(level + " " + tag + ": " + message);
        }
    }
}
