// Stand-in for AndroidX fragments' DefaultSpecialEffectsController animation effect (short name): its info.
package androidx.fragment.app;

public class d_2 {
    public final m_2 c;

    public d_2(m_2 info) {
        this.c = info;
        info.a.effects.add(this);
    }
}
