// Stand-in for GeckoLib 4's AnimationController.
package software.bernie.geckolib.core.animation;

import software.bernie.geckolib.core.animatable.GeoAnimatable;
import software.bernie.geckolib.core.object.PlayState;

public class AnimationController<T extends GeoAnimatable> {
    private final T animatable;
    private final String name;
    private final AnimationStateHandler<T> stateHandler;
    private RawAnimation currentAnimation;

    /**
     * transitionTickTime is ignored; GeckoLib blends into new animations over that many ticks.
     */
    public AnimationController(T animatable, String name, int transitionTickTime, AnimationStateHandler<T> animationHandler) {
        this.animatable = animatable;
        this.name = name;
        this.stateHandler = animationHandler;
    }

    public String getName() { return name; }

    public void setAnimation(RawAnimation rawAnimation) { this.currentAnimation = rawAnimation; }

    public RawAnimation getCurrentRawAnimation() { return currentAnimation; }

    /** Runs the handler; the animation it set plays while it answers CONTINUE. */
    public PlayState process(AnimationState<T> state) {
        PlayState result = stateHandler.handle(state.withController(this));
        if (result == PlayState.STOP) {
            currentAnimation = null;
        }
        return result;
    }

    @FunctionalInterface
    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
