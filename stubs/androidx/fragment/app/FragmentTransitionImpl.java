// Stand-in for AndroidX fragments' FragmentTransitionImpl.
package androidx.fragment.app;

public class FragmentTransitionImpl {
}
