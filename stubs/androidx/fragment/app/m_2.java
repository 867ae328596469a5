// Stand-in for AndroidX fragments' special-effects info (short name): its operation and whether it is a pop.
package androidx.fragment.app;

public class m_2 {
    public final A0_2 a;
    public final boolean o;

    public m_2(A0_2 operation, boolean isPop) {
        this.a = operation;
        this.o = isPop;
    }
}
