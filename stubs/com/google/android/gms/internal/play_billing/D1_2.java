// Stand-in for the Play Billing library's error details log message.
package com.google.android.gms.internal.play_billing;

public final class D1_2 extends MessageLite {
}
