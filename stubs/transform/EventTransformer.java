// Stand-in for datatransport's Transformer (event to payload bytes), kinds as the built app numbers them.
package transform;

import com.google.android.gms.internal.play_billing.MessageLite;

public final class EventTransformer {
    public final int kind;

    public EventTransformer(int kind) {
        this.kind = kind;
    }

    /** Kind 24, the only one the app builds: a Play Billing log message to its bytes. */
    public byte[] apply(Object event) {
        return ((MessageLite) event).toByteArray();
    }
}
