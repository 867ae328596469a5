// Stand-in for the Play Billing library's purchase log message.
package com.google.android.gms.internal.play_billing;

public final class k1_2 extends MessageLite {
}
