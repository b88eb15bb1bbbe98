// Stand-in for Minecraft's Inventory: up to 36 stacks.
package net.minecraft.world.entity.player;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.item.ItemStack;

public class Inventory {
    public final List<ItemStack> items = new ArrayList<>();

    public boolean add(ItemStack stack) {
        if (items.size() >= 36) {
            return false;
        }
        // Never merges into existing stacks, unlike Minecraft's Inventory.
        items.add(stack.copy());
        stack.setCount(0);
        return true;
    }
}
