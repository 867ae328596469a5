// Stand-in for the Play Billing library's log context message (logging context and duration).
package com.google.android.gms.internal.play_billing;

public final class s1_2 extends MessageLite {
    public int loggingContext;
    public long durationMillis;

    /** toBuilder */
    public r1_2 l() {
        return new r1_2(this, true);
    }

    /** setLoggingContext */
    public static void B(s1_2 message, int loggingContext) {
        message.loggingContext = loggingContext;
    }
}
