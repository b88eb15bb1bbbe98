// Stand-in for GeckoLib's AnimationController: its handler chooses the animation each frame.
package software.bernie.geckolib.animation;

import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimationController<T extends GeoAnimatable> {
    private final String name;
    private final AnimationStateHandler<T> handler;
    private RawAnimation currentAnimation;

    /**
     * Ignores animatable and transitionTicks; GeckoLib blends between animations over those ticks.
     */
    public AnimationController(T animatable, String name, int transitionTicks, AnimationStateHandler<T> handler) {
        this.name = name;
        this.handler = handler;
    }

    public String getName() {
        return name;
    }

    public PlayState process() {
        return handler.handle(new AnimationState<>(this));
    }

    public void setAnimation(RawAnimation animation) {
        currentAnimation = animation;
    }

    public RawAnimation getCurrentRawAnimation() {
        return currentAnimation;
    }

    public interface AnimationStateHandler<A extends GeoAnimatable> {
        PlayState handle(AnimationState<A> state);
    }
}
