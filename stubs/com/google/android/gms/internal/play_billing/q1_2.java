// Stand-in for the Play Billing library's billing action log message.
package com.google.android.gms.internal.play_billing;

public final class q1_2 extends MessageLite {
    public boolean failed;
    public int type;
    public D1_2 error;
    public o1_2 action;
    public m1_2 result;

    /** newBuilder */
    public static B0_2 o() {
        return new B0_2(new q1_2(), false);
    }

    /** Marks the action as failed. */
    public static void r(q1_2 message) {
        message.failed = true;
    }

    public static void t(q1_2 message, int type) {
        message.type = type;
    }

    public static void s(q1_2 message, D1_2 error) {
        message.error = error;
    }

    public static void p(q1_2 message, o1_2 action) {
        message.action = action;
    }

    public static void q(q1_2 message, m1_2 result) {
        message.result = result;
    }
}
