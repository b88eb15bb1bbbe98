/*
 * Queues a single particle type, the raven feather, for deferred registration under "ravens". It
 * carries no extra data, so a spawn needs only the type and a position.
 */
package com.jalrinia.ravens.registry;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.particles.SimpleParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModParticles {

    public static final DeferredRegister<ParticleType<?>> PARTICLE_TYPES = DeferredRegister.create(BuiltInRegistries.PARTICLE_TYPE, "ravens");

    /**
     * The false argument leaves this particle subject to the client's particle-limit setting
     * rather than forcing it to show.
     */
    public static final DeferredHolder<ParticleType<?>, SimpleParticleType> RAVEN_FEATHER = PARTICLE_TYPES.register("raven_feather", () -> new SimpleParticleType(false));

    public static void register(IEventBus bus) {
        PARTICLE_TYPES.register(bus);
    }

}
