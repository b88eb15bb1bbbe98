// Stand-in for GeckoLib's AnimatableManager: the controllers that its animatable registers, by name.
package software.bernie.geckolib.animation;

import java.util.LinkedHashMap;
import java.util.Map;
import software.bernie.geckolib.animatable.GeoAnimatable;

public class AnimatableManager {
    private final Map<String, AnimationController<?>> controllers = new LinkedHashMap<>();

    public AnimatableManager(GeoAnimatable animatable) {
        animatable.registerControllers(new ControllerRegistrar(this));
    }

    public Map<String, AnimationController<?>> getAnimationControllers() {
        return controllers;
    }

    public static class ControllerRegistrar {
        private final AnimatableManager manager;

        ControllerRegistrar(AnimatableManager manager) {
            this.manager = manager;
        }

        public ControllerRegistrar add(AnimationController<?> controller) {
            manager.controllers.put(controller.getName(), controller);
            return this;
        }
    }
}
