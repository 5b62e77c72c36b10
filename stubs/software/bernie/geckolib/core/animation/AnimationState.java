// Stand-in for GeckoLib 4's AnimationState.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;

public class AnimationState<T extends GeoAnimatable> {
    private final T animatable;
    private final float partialTick;
    private final boolean isMoving;
    private AnimationController<T> controller;

    public AnimationState(T animatable, float limbSwing, float limbSwingAmount, float partialTick, boolean isMoving) {
        this.animatable = animatable;
        this.partialTick = partialTick;
        this.isMoving = isMoving;
    }

    AnimationState<T> withController(AnimationController<T> controller) {
        this.controller = controller;
        return this;
    }

    public T getAnimatable() { return animatable; }

    public float getPartialTick() { return partialTick; }

    public boolean isMoving() { return isMoving; }

    public AnimationController<T> getController() { return controller; }

    public void setAnimation(RawAnimation animation) { controller.setAnimation(animation); }
}
