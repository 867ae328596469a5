// Stand-in for the Play Billing library's user feedback log message.
package com.google.android.gms.internal.play_billing;

public final class F1_2 extends MessageLite {
}
