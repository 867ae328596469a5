// Stand-in for AndroidX fragments' FragmentTransition: the platform transition implementation.
package androidx.fragment.app;

public final class FragmentTransition {
    public static final FragmentTransitionImpl PLATFORM_IMPL = new FragmentTransitionImpl();
}
