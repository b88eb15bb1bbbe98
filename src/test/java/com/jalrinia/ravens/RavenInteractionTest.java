/*
 * Tests what players can do to a raven by hand. Nuggets tame it and can be cancelled through
 * AnimalTameEvent. An empty hand toggles sitting, berries breed or grow it, and a tame raven
 * takes, returns or drops one item. It also checks saving and loading the raven, and the drops on
 * death. use and dropped are shared with DeliveryTest.
 */
package com.jalrinia.ravens;

import static org.junit.jupiter.api.Assertions.*;

import com.jalrinia.ravens.entity.Raven;
import com.jalrinia.ravens.example.RavensExample;
import com.jalrinia.ravens.goals.DeliveryState;
import com.jalrinia.ravens.registry.ModItems;
import java.util.List;
import java.util.function.Consumer;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.Item;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.entity.living.AnimalTameEvent;
import org.junit.jupiter.api.Test;

class RavenInteractionTest {
    final RavensExample host = RavensExample.boot();
    final ServerPlayer owner = host.join("Dev", 0, 0);
    final Raven raven = host.spawnRaven(2, 0);

    /**
     * The caller's stack is put in the hand as is, so any count the raven spends shows up in the
     * caller's stack.
     */
    static InteractionResult use(Raven raven, Player player, ItemStack stack) {
        player.setItemInHand(InteractionHand.MAIN_HAND, stack);
        return raven.interact(player, InteractionHand.MAIN_HAND);
    }

    /**
     * Returns the item of every item entity in the level, in the order the level lists them.
     */
    static List<Item> dropped(RavensExample host) {
        return host.level.getEntities().stream()
                .filter(ItemEntity.class::isInstance).map(e -> ((ItemEntity) e).getItem().getItem()).toList();
    }

    @Test
    void tamesWithNuggetsUnlessTheEventIsCancelled() {
        for (Item nugget : List.of(Items.IRON_NUGGET, Items.GOLD_NUGGET)) {
            Raven wild = host.spawnRaven(0, 2);
            ItemStack nuggets = new ItemStack(nugget, 60);
            // Every try spends one nugget, whether or not it tames, until the raven is tame or 60
            // tries are used; both nugget kinds work.
            for (int tries = 1; tries <= 60 && !wild.isTame(); tries++) {
                use(wild, owner, nuggets);
                assertEquals(60 - tries, nuggets.getCount());
            }
            assertTrue(wild.isOwnedBy(owner));
        }
        // A listener that cancels AnimalTameEvent stops taming, yet each of the 30 tries still
        // spends its nugget.
        Consumer<AnimalTameEvent> cancel = event -> event.setCanceled(true);
        NeoForge.EVENT_BUS.addListener(AnimalTameEvent.class, cancel);
        try {
            ItemStack nuggets = new ItemStack(Items.IRON_NUGGET, 30);
            for (int i = 0; i < 30; i++) {
                use(raven, owner, nuggets);
            }
            assertFalse(raven.isTame());
            assertTrue(nuggets.isEmpty());
        } finally {
            // Unregistered in finally because NeoForge.EVENT_BUS is static and would keep
            // cancelling in later tests.
            NeoForge.EVENT_BUS.unregister(cancel);
        }
    }

    @Test
    void sitsOnOwnersEmptyHandOnly() {
        raven.tame(owner);
        use(raven, owner, ItemStack.EMPTY);
        assertTrue(raven.isOrderedToSit());
        // An empty hand from a player who is not the owner leaves the raven sitting; only the
        // owner toggles it.
        use(raven, host.join("Steve", 3, 0), ItemStack.EMPTY);
        assertTrue(raven.isOrderedToSit());
        use(raven, owner, ItemStack.EMPTY);
        assertFalse(raven.isOrderedToSit());
    }

    @Test
    void berriesMakeAdultsFallInLoveAndBabiesGrow() {
        raven.tame(owner);
        ItemStack berries = new ItemStack(Items.SWEET_BERRIES, 2);
        // An adult is fed one berry and falls in love.
        use(raven, owner, berries);
        assertTrue(raven.isInLove());
        assertEquals(1, berries.getCount());
        // At age -24000 the raven is a baby, and a berry raises its age toward 0.
        raven.setAge(-24000);
        use(raven, owner, berries);
        assertTrue(raven.getAge() > -24000);
    }

    @Test
    void nuggetTreatSpendsOneNugget() {
        raven.tame(owner);
        ItemStack nuggets = new ItemStack(Items.GOLD_NUGGET, 5);
        // A nugget given to a tame raven spends one and returns SUCCESS. It takes no item and sets
        // neither love nor sitting.
        assertEquals(InteractionResult.SUCCESS, use(raven, owner, nuggets));
        assertEquals(4, nuggets.getCount());
        assertTrue(raven.getDeliveryItem().isEmpty());
        assertFalse(raven.isInLove() || raven.isOrderedToSit());
    }

    @Test
    void takesOneItemAndGivesItBackToOwner() {
        raven.tame(owner);
        ItemStack letters = RavensExample.letterTo("Steve");
        letters.setCount(5);
        // From a stack of 5 letters the raven takes exactly one, leaving 4. The letter's name
        // becomes the target.
        use(raven, owner, letters);
        assertEquals(4, letters.getCount());
        assertEquals(1, raven.getDeliveryItem().getCount());
        assertEquals("Steve", raven.getTargetPlayerName());
        // While the raven carries an item, another item is refused with PASS.
        assertEquals(InteractionResult.PASS, use(raven, owner, new ItemStack(Items.FEATHER)));
        // The owner's empty hand takes the letter back into the first inventory slot.
        use(raven, owner, ItemStack.EMPTY);
        assertTrue(raven.getDeliveryItem().isEmpty());
        assertEquals("Steve", owner.getInventory().items.get(0).getHoverName().getString());
        use(raven, owner, RavensExample.letterTo("Steve"));
        // Fills the inventory, so the letter handed back next has no room and drops into the level
        // as paper.
        while (owner.getInventory().add(new ItemStack(Items.FEATHER))) {
        }
        use(raven, owner, ItemStack.EMPTY);
        assertEquals(List.of(Items.PAPER), dropped(host));
    }

    @Test
    void reloadKeepsOwnerItemStateAndAddressee() {
        raven.tame(owner);
        use(raven, owner, RavensExample.letterTo("Steve"));
        raven.setDeliveryState(DeliveryState.WAITING);
        Raven loaded = host.spawnRaven(0, 0);
        // Saving without an id and loading into a fresh raven carries over the owner, the named
        // letter, the target and the delivery state.
        loaded.load(raven.saveWithoutId(new CompoundTag()));
        assertTrue(loaded.isOwnedBy(owner));
        assertTrue(loaded.getDeliveryItem().is(Items.PAPER));
        assertEquals("Steve", loaded.getDeliveryItem().getHoverName().getString());
        assertEquals("Steve", loaded.getTargetPlayerName());
        assertEquals(DeliveryState.WAITING, loaded.getDeliveryState());
    }

    @Test
    void deathDropsCarriedItemAndFeather() {
        raven.tame(owner);
        use(raven, owner, RavensExample.letterTo("Steve"));
        // 20 damage against a health of 8 kills the raven, which drops a feather and the paper it
        // carried.
        raven.hurt(host.level.damageSources().generic(), 20);
        assertEquals(List.of(ModItems.RAVEN_FEATHER.get(), Items.PAPER), dropped(host));
    }
}
