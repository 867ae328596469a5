// Stand-in for Google Play Billing's BillingClient (short name): ready check, connection start and end.
package Y2;

import app.bridge.ProxyAdapter;

public interface a_2 {
    /** Whether the client is connected. */
    boolean y();

    /** Starts the connection; the result goes to the listener's handleBillingResult. */
    void d(ProxyAdapter listener);

    /** Ends the connection. */
    void a();
}
