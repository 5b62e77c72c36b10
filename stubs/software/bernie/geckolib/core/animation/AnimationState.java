// Stand-in for GeckoLib 4's AnimationState.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimationState<T extends GeoAnimatable> {
    private final boolean isMoving;
    private AnimationController<T> controller;

    /**
     * Keeps only isMoving, where GeckoLib stores every argument.
     */
    public AnimationState(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving) {
        this.isMoving = isMoving;
    }

    AnimationState<T> withController(AnimationController<T> controller) {
        this.controller = controller;
        return this;
    }

    public boolean isMoving() { return isMoving; }

    public void setAnimation(RawAnimation animation) { controller.setAnimation(animation); }
}
