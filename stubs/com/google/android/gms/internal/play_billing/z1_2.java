// Stand-in for the Play Billing library's log event message: the context and one kind of event.
package com.google.android.gms.internal.play_billing;

/**
 * Each static setter assigns only its own field and clears no other, so several event kinds can be
 * set at once. The setters write the message directly, without the builder's copy step.
 */
public final class z1_2 extends MessageLite {
    public s1_2 logContext;
    public i1_2 apiCall;
    public q1_2 billingAction;
    public k1_2 purchase;
    public n1 vendor;
    public F1_2 feedback;
    public G1_2 status;

    /** newBuilder */
    public static y1_2 q() {
        return new y1_2(new z1_2(), false);
    }

    public static void r(z1_2 message, i1_2 apiCall) {
        message.apiCall = apiCall;
    }

    public static void u(z1_2 message, q1_2 billingAction) {
        message.billingAction = billingAction;
    }

    public static void s(z1_2 message, k1_2 purchase) {
        message.purchase = purchase;
    }

    public static void t(z1_2 message, n1 vendor) {
        message.vendor = vendor;
    }

    public static void o(z1_2 message, F1_2 feedback) {
        message.feedback = feedback;
    }

    public static void p(z1_2 message, G1_2 status) {
        message.status = status;
    }
}
