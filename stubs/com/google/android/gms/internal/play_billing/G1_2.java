// Stand-in for the Play Billing library's status log message.
package com.google.android.gms.internal.play_billing;

public final class G1_2 extends MessageLite {
}
