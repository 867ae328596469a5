// Stand-in for the Play Billing library's billing result log message.
package com.google.android.gms.internal.play_billing;

public final class m1_2 extends MessageLite {
    public int responseCode;
    public String debugMessage;

    /** newBuilder */
    public static B0_2 p() {
        return new B0_2(new m1_2(), false);
    }

    public static void o(m1_2 message, int responseCode) {
        message.responseCode = responseCode;
    }

    public static void r(m1_2 message, String debugMessage) {
        message.debugMessage = debugMessage;
    }
}
