// Stand-in for a short-named merged callback class; kind 29 is the lifecycle callback given to the ByteDance convert SDK.
package P2;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

public final class c_2 {
    public final int kind;
    public final List<Activity> resumed = new ArrayList<>();

    public c_2(int kind) {
        this.kind = kind;
    }

    public void onActivityResumed(Activity activity) {
        resumed.add(activity);
    }
}
