// Stand-in for the Play Billing library's billing action kinds in its logging messages.
package com.google.android.gms.internal.play_billing;

public enum o1_2 {
    IN_APP_BILLING_RESULT_UPDATE_ACTION
}
