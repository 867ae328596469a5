// Stand-in for the Play Billing library's default logger transport (billing log events to datatransport).
package logging;

import android.util.Log;

import app.holder.EventTransport;

import com.google.android.gms.internal.play_billing.z1_2;

public class BillingTransport {
    public EventTransport transport;
    /** Set when the transport could not be built; events are then dropped. */
    public boolean disabled;

    public void send(z1_2 event) {
        if (disabled || transport == null) {
            Log.w("BillingLogger", "Skipping logging since initialization failed.");
            return;
        }
        transport.send(event);
    }
}
