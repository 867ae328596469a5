package app.bridge2;

/**
 * The value ValueFactory hands out for one selector; it keeps the kind it was made for.
 */
public final class SelectorEntry {
    public final int kind;

    public SelectorEntry(int kind) {
        this.kind = kind;
    }
}
