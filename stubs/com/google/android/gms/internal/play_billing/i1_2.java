// Stand-in for the Play Billing library's API-call log event message.
package com.google.android.gms.internal.play_billing;

public final class i1_2 extends MessageLite {
    public x1_2 details;

    /** toBuilder */
    public h1_2 l() {
        return new h1_2(this, true);
    }

    /** The details, or an empty message when none is set. */
    public x1_2 t() {
        return details != null ? details : new x1_2();
    }

    /** setDetails */
    public static void o(i1_2 message, x1_2 details) {
        message.details = details;
    }
}
