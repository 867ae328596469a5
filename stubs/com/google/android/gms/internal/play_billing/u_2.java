// Stand-in for Google Play Billing's internal immutable list (short name): an unmodifiable copy.
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class u_2 {
    private u_2() {
    }

    public static List l(List list) {
        return Collections.unmodifiableList(new ArrayList(list));
    }
}
