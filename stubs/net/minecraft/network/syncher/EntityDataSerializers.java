// Stand-in for Minecraft's EntityDataSerializers: one JVM plays both sides, so a value's type is all it needs.
package net.minecraft.network.syncher;

import net.minecraft.world.item.ItemStack;

public class EntityDataSerializers {
    public static final Class<Boolean> BOOLEAN = Boolean.class;
    public static final Class<String> STRING = String.class;
    public static final Class<ItemStack> ITEM_STACK = ItemStack.class;
}
