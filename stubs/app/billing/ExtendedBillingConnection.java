// Stand-in for Google Play Billing's second client implementation; it behaves as BillingConnection.
package app.billing;

import android.content.Context;

import app.bridge2.PurchaseBridge;
import app.client.ClientBuilder;
import app.params.PendingParams;

public final class ExtendedBillingConnection extends BillingConnection {
    public ExtendedBillingConnection(PendingParams pendingParams, Context context, PurchaseBridge purchasesListener, ClientBuilder builder) {
        super(pendingParams, context, purchasesListener, builder);
    }

    public ExtendedBillingConnection(PendingParams pendingParams, Context context, ClientBuilder builder) {
        super(pendingParams, context, builder);
    }
}
