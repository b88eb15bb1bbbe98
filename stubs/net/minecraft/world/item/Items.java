// Stand-in for Minecraft's Items: the vanilla items that the mod and the host use.
package net.minecraft.world.item;

import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;

public class Items {
    public static final Item FEATHER = register("feather");
    public static final Item SWEET_BERRIES = register("sweet_berries");
    public static final Item IRON_NUGGET = register("iron_nugget");
    public static final Item GOLD_NUGGET = register("gold_nugget");
    public static final Item PAPER = register("paper");

    private static Item register(String name) {
        return BuiltInRegistries.ITEM.register(ResourceLocation.withDefaultNamespace(name), new Item(new Item.Properties()));
    }
}
