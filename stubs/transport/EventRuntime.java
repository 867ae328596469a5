// Stand-in for datatransport's TransportRuntime: events are kept in memory (no upload, no network).
package transport;

import android.content.Context;

import destination.UploadDestination;

import encoding.PayloadEncoding;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import shared.SharedComponents;

public final class EventRuntime {
    private static EventRuntime instance;

    public final Context context;
    /** Every event sent, in order. */
    public final List<SentEvent> sent = Collections.synchronizedList(new ArrayList<>());

    private EventRuntime(Context context) {
        this.context = context;
    }

    public static synchronized void initialize(Context context) {
        if (instance == null) {
            instance = new EventRuntime(context.getApplicationContext() != null ? context.getApplicationContext() : context);
        }
    }

    public static synchronized EventRuntime getInstance() {
        if (instance == null) {
            throw new IllegalStateException("Not initialized!");
        }
        return instance;
    }

    /** A transport factory for destination: its encodings, its context and this runtime. */
    public SharedComponents newFactory(UploadDestination destination) {
        // Extras are always null here, while datatransport's newFactory takes them from the
        // destination.
        return new SharedComponents(destination.supportedEncodings, new EventContext(destination.name, null), this);
    }

    public void send(EventContext eventContext, PayloadEncoding encoding, byte[] payload) {
        // datatransport's runtime hands each event to its scheduler for upload; here the event
        // only joins sent.
        sent.add(new SentEvent(eventContext, encoding, payload));
    }

    public static final class SentEvent {
        public final EventContext context;
        public final PayloadEncoding encoding;
        public final byte[] payload;

        SentEvent(EventContext context, PayloadEncoding encoding, byte[] payload) {
            this.context = context;
            this.encoding = encoding;
            this.payload = payload;
        }
    }
}
