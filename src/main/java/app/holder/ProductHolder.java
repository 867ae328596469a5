package app.holder;

/**
 * The product a Google Play product query is built from: its id and its type.
 */
public final class ProductHolder {
    public final int kind;
    public Object productId;
    public Object productType;

    public ProductHolder(int kind, boolean unused) {
        this.kind = kind;
    }
}
