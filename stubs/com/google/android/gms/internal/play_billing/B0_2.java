// Stand-in for protobuf-lite's GeneratedMessageLite.Builder in the Play Billing library.
package com.google.android.gms.internal.play_billing;

public class B0_2 {
    /** The message being built. */
    public MessageLite b;
    private boolean shared;

    /** shared: b belongs to a built message and is copied before the first write. */
    public B0_2(MessageLite instance, boolean shared) {
        this.b = instance;
        this.shared = shared;
    }

    /** copyOnWrite */
    public final void c() {
        if (shared) {
            b = b.copy();
            shared = false;
        }
    }

    /** build: later writes go to a fresh copy. */
    public final MessageLite a() {
        shared = true;
        return b;
    }
}
