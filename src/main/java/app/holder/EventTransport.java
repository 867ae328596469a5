/*
 * Binds a fixed context, encoding, transformer and runtime, so callers pass only the event.
 */
package app.holder;

import encoding.PayloadEncoding;

import transform.EventTransformer;

import transport.EventContext;
import transport.EventRuntime;

/** One named transport: each event is encoded by the transformer and handed to the runtime. */
public final class EventTransport {
    public final EventContext context;
    public final PayloadEncoding encoding;
    public final EventTransformer transformer;
    public final EventRuntime runtime;

    public EventTransport(EventContext context, PayloadEncoding encoding, EventTransformer transformer, EventRuntime runtime) {
        this.context = context;
        this.encoding = encoding;
        this.transformer = transformer;
        this.runtime = runtime;
    }

    public void send(Object event) {
        // The transformer runs synchronously on the caller's thread before the runtime gets
        // anything; if apply throws, nothing is sent.
        runtime.send(context, encoding, transformer.apply(event));
    }
}
