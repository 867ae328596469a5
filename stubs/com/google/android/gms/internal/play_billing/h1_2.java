// Stand-in for the Play Billing library's API-call log event builder.
package com.google.android.gms.internal.play_billing;

public final class h1_2 extends B0_2 {
    public h1_2(i1_2 instance, boolean shared) {
        super(instance, shared);
    }
}
