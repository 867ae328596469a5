// Stand-in for sqflite's LogLevel helpers.
package sqlite;

public final class Verbosity {
    public static final int VERBOSE = 2;

    private Verbosity() {
    }

    public static boolean isVerbose(int level) {
        return level >= VERBOSE;
    }
}
