// Stand-in for the Play Billing library's API-call details log message.
package com.google.android.gms.internal.play_billing;

public final class x1_2 extends MessageLite {
    public boolean flag;

    /** toBuilder */
    public v1_2 l() {
        return new v1_2(this, true);
    }

    /** setFlag */
    public static void p(x1_2 message, boolean flag) {
        message.flag = flag;
    }
}
