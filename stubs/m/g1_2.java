// Stand-in for the Flutter engine's activity plugin binding (short name): holds the attached activity.
package m;

import android.app.Activity;

public final class g1_2 implements m5.b_2 {
    /** the activity */
    public final Activity a;

    public g1_2(Activity activity) {
        this.a = activity;
    }
}
