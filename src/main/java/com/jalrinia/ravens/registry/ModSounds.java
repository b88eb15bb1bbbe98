/*
 * Registers three raven sound events (caw, hurt, death) in the "ravens" namespace through a
 * deferred register tied to the mod event bus by register(bus).
 */
package com.jalrinia.ravens.registry;

import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.sounds.SoundEvent;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModSounds {

    public static DeferredRegister<SoundEvent> SOUND_EVENTS = DeferredRegister.create(Registries.SOUND_EVENT, "ravens");

    /**
     * Each event's id repeats its registry name, so its sound definition must use the same key,
     * such as "raven_caw"; variable-range events let the hearing distance grow with volume.
     */
    public static DeferredHolder<SoundEvent, SoundEvent> RAVEN_CAW = SOUND_EVENTS.register("raven_caw", () ->
            SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("ravens", "raven_caw")));
    public static DeferredHolder<SoundEvent, SoundEvent> RAVEN_HURT = SOUND_EVENTS.register("raven_hurt", () ->
            SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("ravens", "raven_hurt")));
    public static DeferredHolder<SoundEvent, SoundEvent> RAVEN_DEATH = SOUND_EVENTS.register("raven_death", () ->
            SoundEvent.createVariableRangeEvent(ResourceLocation.fromNamespaceAndPath("ravens", "raven_death")));

    public static void register(IEventBus bus) {
        SOUND_EVENTS.register(bus);
    }

}
