// Stand-in for AndroidX fragments' FragmentTransitionImpl (short name).
package androidx.fragment.app;

public class t0_2 {
}
