// Stand-in for Google Play Billing's QueryProductDetailsParams: the product list its builder holds.
package app.adapter;

import app.bridge.ProxyAdapter;

import java.util.List;

public final class CallbackAdapter {
    public final List products;

    public CallbackAdapter(ProxyAdapter builder) {
        this.products = (List) builder.delegate;
    }
}
