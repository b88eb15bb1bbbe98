// Stand-in for Minecraft's CreativeModeTab: what its builder was given; the host lists its items.
package net.minecraft.world.item;

import java.util.ArrayList;
import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;

public class CreativeModeTab {
    public final Component title;
    public final List<ResourceKey<CreativeModeTab>> tabsBefore;
    public final Supplier<ItemStack> icon;
    private final DisplayItemsGenerator displayItems;

    private CreativeModeTab(Builder builder) {
        title = builder.title;
        tabsBefore = builder.tabsBefore;
        icon = builder.icon;
        displayItems = builder.displayItems;
    }

    public static Builder builder() {
        return new Builder();
    }

    /**
     * Runs the generator anew on each call and lists Items, unlike Minecraft, which returns
     * ItemStacks built by buildContents.
     */
    public List<Item> getDisplayItems() {
        List<Item> items = new ArrayList<>();
        displayItems.accept(new ItemDisplayParameters(), items::add);
        return items;
    }

    public record ItemDisplayParameters() {
    }

    /**
     * Only takes Items; Minecraft's Output also takes ItemStacks and a tab visibility.
     */
    public interface Output {
        void accept(Item item);
    }

    public interface DisplayItemsGenerator {
        void accept(ItemDisplayParameters parameters, Output output);
    }

    public static class Builder {
        private Component title;
        private List<ResourceKey<CreativeModeTab>> tabsBefore = List.of();
        private Supplier<ItemStack> icon;
        private DisplayItemsGenerator displayItems;

        @SafeVarargs
        public final Builder withTabsBefore(ResourceKey<CreativeModeTab>... tabs) {
            tabsBefore = List.of(tabs);
            return this;
        }

        public Builder title(Component title) {
            this.title = title;
            return this;
        }

        public Builder icon(Supplier<ItemStack> icon) {
            this.icon = icon;
            return this;
        }

        public Builder displayItems(DisplayItemsGenerator displayItems) {
            this.displayItems = displayItems;
            return this;
        }

        public CreativeModeTab build() {
            return new CreativeModeTab(this);
        }
    }
}
