// Stand-in for Minecraft's ItemStack: an item, a count and the custom name an anvil gives.
package net.minecraft.world.item;

import net.minecraft.core.RegistryAccess;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.entity.LivingEntity;

public final class ItemStack {
    public static final ItemStack EMPTY = new ItemStack(null, 0);
    private final Item item;
    private int count;
    private Component customName;

    public ItemStack(Item item) {
        this(item, 1);
    }

    public ItemStack(Item item, int count) {
        this.item = item;
        this.count = count;
    }

    public boolean isEmpty() {
        return this == EMPTY || item == null || count <= 0;
    }

    public Item getItem() {
        return item;
    }

    public boolean is(Item item) {
        return !isEmpty() && this.item == item;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void consume(int amount, LivingEntity entity) {
        // The entity is ignored, so creative players lose items too, unlike Minecraft, which does
        // not shrink the stack for an entity with infinite materials.
        count -= amount;
    }

    public ItemStack copy() {
        if (isEmpty()) {
            return EMPTY;
        }
        ItemStack copy = new ItemStack(item, count);
        copy.customName = customName;
        return copy;
    }

    public void setHoverName(Component name) {
        customName = name;
    }

    public Component getHoverName() {
        return customName != null ? customName : Component.translatable(item == null ? "block.minecraft.air" : item.getDescriptionId());
    }

    public CompoundTag save(RegistryAccess registries) {
        CompoundTag tag = new CompoundTag();
        tag.putString("id", BuiltInRegistries.ITEM.getKey(item).toString());
        tag.putInt("count", count);
        if (customName != null) {
            // The name is saved as plain text under name, not as Minecraft's custom_name
            // component, so styling is lost.
            tag.putString("name", customName.getString());
        }
        return tag;
    }

    public static ItemStack parseOptional(RegistryAccess registries, CompoundTag tag) {
        String[] id = tag.getString("id").split(":", 2);
        Item item = id.length < 2 ? null : BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(id[0], id[1]));
        if (item == null) {
            return EMPTY;
        }
        ItemStack stack = new ItemStack(item, tag.getInt("count"));
        if (tag.contains("name")) {
            stack.customName = Component.literal(tag.getString("name"));
        }
        return stack;
    }
}
