/*
 * Queues the raven entity type for NeoForge's deferred registration under the "ravens" namespace.
 * RAVEN is only usable once register(bus) has attached the queue to the mod event bus and
 * registration has run.
 */
package com.jalrinia.ravens.registry;

import com.jalrinia.ravens.entity.Raven;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.MobCategory;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModEntities {

    public static final DeferredRegister<EntityType<?>> ENTITY_TYPES = DeferredRegister.create(BuiltInRegistries.ENTITY_TYPE, "ravens");

    public static final DeferredHolder<EntityType<?>, EntityType<Raven>> RAVEN = ENTITY_TYPES.register(
        "raven", () -> EntityType.Builder.of(Raven::new, MobCategory.CREATURE)
                .sized(0.5f, 0.5f)
                .clientTrackingRange(128)
                .build("ravens:raven")
    );

    public static void register(IEventBus bus) {
        ENTITY_TYPES.register(bus);
    }

}
