// Stand-in for Google Play Billing's BillingClient.Builder: the context, purchases listener and pending-purchase settings.
package app.client;

import android.content.Context;

public final class ClientBuilder {
    public final Context context;
    public Object listener;
    public Object pendingParams;
    public boolean extended;

    public ClientBuilder(Context context) {
        this.context = context;
    }

    public boolean useExtendedConnection() {
        return extended;
    }
}
