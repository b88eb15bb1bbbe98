// Stand-in for Minecraft's ParticleTypes: the vanilla particles that the mod sends.
package net.minecraft.core.particles;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

/**
 * Only two of Minecraft's particle types exist here; any other vanilla particle is absent.
 */
public class ParticleTypes {
    public static final SimpleParticleType HAPPY_VILLAGER = register("happy_villager");
    public static final SimpleParticleType HEART = register("heart");

    private static SimpleParticleType register(String name) {
        return BuiltInRegistries.PARTICLE_TYPE.register(ResourceLocation.withDefaultNamespace(name), new SimpleParticleType(false));
    }
}
