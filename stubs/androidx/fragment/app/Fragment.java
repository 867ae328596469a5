// Stand-in for AndroidX's Fragment: the enter transition callback it was given.
package androidx.fragment.app;

import android.app.SharedElementCallback;

public class Fragment {
    public SharedElementCallback enterTransitionCallback;

    public SharedElementCallback getEnterTransitionCallback() {
        return enterTransitionCallback;
    }
}
