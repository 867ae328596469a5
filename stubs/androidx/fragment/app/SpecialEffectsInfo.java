// Stand-in for AndroidX fragments' DefaultSpecialEffectsController.SpecialEffectsInfo (its animation and transition infos): its operation and whether it is a pop.
package androidx.fragment.app;

public class SpecialEffectsInfo {
    public final Operation operation;
    public final boolean isPop;

    public SpecialEffectsInfo(Operation operation, boolean isPop) {
        this.operation = operation;
        this.isPop = isPop;
    }
}
