// Stand-in for AndroidX fragments' FragmentTransition (short name): the platform transition implementation.
package androidx.fragment.app;

public final class o0_2 {
    public static final t0_2 a = new t0_2();
}
