// Stand-in for Google Play Billing's QueryProductDetailsParams.Product: a product id and type (the stand-in store also answers queries with these).
package app.billing;

import app.holder.ProductHolder;

public final class ProductParams {
    public final String productId;
    public final String productType;

    public ProductParams(ProductHolder holder) {
        this.productId = (String) holder.productId;
        this.productType = (String) holder.productType;
    }
}
