// Stand-in for the Kotlin compiler's data-class helpers (hash step); app.holder.DataClassHelpers hands on to it.
package app.core;

public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    /** One step of a data-class hashCode: (hash + text.hashCode()) * multiplier. */
    public static int appendHash(int hash, int multiplier, String text) { return (hash + text.hashCode()) * multiplier; }
}
