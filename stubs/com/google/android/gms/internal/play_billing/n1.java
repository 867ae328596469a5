// Stand-in for the Play Billing library's vendor details log message.
package com.google.android.gms.internal.play_billing;

public final class n1 extends MessageLite {
}
