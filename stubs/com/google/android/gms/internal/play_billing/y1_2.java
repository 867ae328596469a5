// Stand-in for the Play Billing library's log event message builder.
package com.google.android.gms.internal.play_billing;

public final class y1_2 extends B0_2 {
    public y1_2(z1_2 instance, boolean shared) {
        super(instance, shared);
    }

    /** setLogContext */
    public void d(s1_2 logContext) {
        c();
        ((z1_2) b).logContext = logContext;
    }
}
