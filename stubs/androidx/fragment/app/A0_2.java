// Stand-in for AndroidX fragments' SpecialEffectsController.Operation (short name): its fragment and the effects still running.
package androidx.fragment.app;

import java.util.ArrayList;
import java.util.List;

public class A0_2 {
    public final Fragment c;
    public final List<Object> effects = new ArrayList<>();
    public boolean completed;

    public A0_2(Fragment fragment) {
        this.c = fragment;
    }

    /** completeEffect: the operation completes when its last effect completes. */
    public void c(Object effect) {
        if (effects.remove(effect) && effects.isEmpty()) {
            completed = true;
        }
    }
}
