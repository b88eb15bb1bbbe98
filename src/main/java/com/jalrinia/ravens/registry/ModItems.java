/*
 * Queues the mod's items, a plain raven feather and a raven spawn egg, for deferred registration
 * in the "ravens" namespace.
 */
package com.jalrinia.ravens.registry;

import net.minecraft.world.item.Item;
import net.minecraft.world.item.SpawnEggItem;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredItem;
import net.neoforged.neoforge.registries.DeferredRegister;

public class ModItems {

    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems("ravens");

    public static DeferredItem<Item> RAVEN_FEATHER = ITEMS.register("raven_feather", ()-> new Item(new Item.Properties()));

    public static final DeferredHolder<Item, SpawnEggItem> RAVEN_SPAWN_EGG = ITEMS.register("raven_spawn_egg",
            ()->new SpawnEggItem(ModEntities.RAVEN.get(), 0x808080, 0x808080, new Item.Properties())
            );

    public void register(IEventBus bus) {
        ITEMS.register(bus);
    }
}
