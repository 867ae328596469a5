// Stand-in for AndroidX fragments' DefaultSpecialEffectsController.AnimationEffect: its animation info.
package androidx.fragment.app;

public class AnimationEffect {
    public final SpecialEffectsInfo animationInfo;

    public AnimationEffect(SpecialEffectsInfo info) {
        this.animationInfo = info;
        info.operation.effects.add(this);
    }
}
