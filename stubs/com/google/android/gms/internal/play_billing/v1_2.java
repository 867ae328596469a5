// Stand-in for the Play Billing library's API-call details log message builder.
package com.google.android.gms.internal.play_billing;

public final class v1_2 extends B0_2 {
    public v1_2(x1_2 instance, boolean shared) {
        super(instance, shared);
    }
}
