/*
 * Thin helpers: hashStep defers to app.core.DataClassHelpers.appendHash, and the two begin methods
 * start a description that the caller keeps appending to.
 */
package app.holder;

/**
 * The data-class helpers PendingPurchase and ViewRect use for hashCode and toString.
 */
public final class DataClassHelpers {
    private DataClassHelpers() {
    }

    public static int hashStep(int hash, int multiplier, String text) {
        return app.core.DataClassHelpers.appendHash(hash, multiplier, text);
    }

    /**
     * Joins the five pieces in order with no separators; the caller closes the text.
     */
    public static StringBuilder beginDescription(String first, String second, String third, String fourth, String fifth) {
        StringBuilder builder = new StringBuilder(first);
        builder.append(second).append(third).append(fourth).append(fifth);
        return builder;
    }

    public static StringBuilder beginRect(int x, int y, String first, String second, String third) {
        StringBuilder builder = new StringBuilder(first);
        // For (3, 4, "R(", ",", ")") this builds "R(3,4)".
        builder.append(x).append(second).append(y).append(third);
        return builder;
    }
}
