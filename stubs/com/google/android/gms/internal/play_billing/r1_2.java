// Stand-in for the Play Billing library's log context message builder.
package com.google.android.gms.internal.play_billing;

public final class r1_2 extends B0_2 {
    public r1_2(s1_2 instance, boolean shared) {
        super(instance, shared);
    }

    /** setDurationMillis */
    public void f(long durationMillis) {
        c();
        ((s1_2) b).durationMillis = durationMillis;
    }
}
