// Stand-in for Minecraft's CreativeModeTabs: the vanilla tab keys that the host posts contents events for.
package net.minecraft.world.item;

import java.util.List;
import net.minecraft.core.registries.Registries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class CreativeModeTabs {
    public static final ResourceKey<CreativeModeTab> COMBAT = key("combat");
    public static final ResourceKey<CreativeModeTab> INGREDIENTS = key("ingredients");
    public static final ResourceKey<CreativeModeTab> SPAWN_EGGS = key("spawn_eggs");
    /**
     * VANILLA is not in Minecraft's class, which has many more tab keys.
     */
    public static final List<ResourceKey<CreativeModeTab>> VANILLA = List.of(COMBAT, INGREDIENTS, SPAWN_EGGS);

    private static ResourceKey<CreativeModeTab> key(String name) {
        return ResourceKey.create(Registries.CREATIVE_MODE_TAB, ResourceLocation.withDefaultNamespace(name));
    }
}
