// Stand-in for AndroidX fragments' SpecialEffectsController.Operation: its fragment and the effects still running.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class Operation {
    public final Fragment fragment;
    public final List<Object> effects = new ArrayList<>();
    public boolean completed;

    public Operation(Fragment fragment) {
        this.fragment = fragment;
    }

    /** The operation completes when its last effect completes. */
    public void completeEffect(Object effect) {
        if (effects.remove(effect) && effects.isEmpty()) {
            completed = true;
        }
    }
}
