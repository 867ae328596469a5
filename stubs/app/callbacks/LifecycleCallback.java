// Stand-in for a library callback class the built app merged from several; kind 29 is the lifecycle callback given to the ByteDance convert SDK.
package app.callbacks;

import android.app.Activity;
import java.util.ArrayList;
import java.util.List;

public final class LifecycleCallback {
    public final int kind;
    public final List<Activity> resumed = new ArrayList<>();

    public LifecycleCallback(int kind) {
        this.kind = kind;
    }

    public void onActivityResumed(Activity activity) {
        resumed.add(activity);
    }
}
