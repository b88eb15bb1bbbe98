/*
 * Drives whole deliveries by ticking the level and recording each distinct delivery state a raven
 * passes through. The tests cover the flight out with its teleport, taking the letter when the
 * inventory has room and when it is full, and the flight home. They also cover idle return to the
 * owner, a sitting raven that stays put, and breeding.
 */
package com.jalrinia.ravens;

import static com.jalrinia.ravens.RavenInteractionTest.use;
import static com.jalrinia.ravens.goals.DeliveryState.*;
import static org.junit.jupiter.api.Assertions.*;

import com.jalrinia.ravens.entity.Raven;
import com.jalrinia.ravens.example.RavensExample;
import com.jalrinia.ravens.goals.DeliveryState;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import org.junit.jupiter.api.Test;

class DeliveryTest {
    final RavensExample host = RavensExample.boot();
    final ServerPlayer owner = host.join("Dev", 0, 0);

    Raven tameRaven(double x) {
        Raven raven = host.spawnRaven(x, 0);
        raven.tame(owner);
        return raven;
    }

    /** Ticks the level until the raven reaches the given state, at most 1000 ticks; answers the states it went through. */
    List<DeliveryState> tickUntil(Raven raven, DeliveryState last) {
        List<DeliveryState> states = new ArrayList<>();
        // Stops at 1000 ticks, or on the tick the wanted state is first seen.
        for (int tick = 0; tick < 1000 && !states.contains(last); tick++) {
            host.level.tick();
            // A state is added only when it differs from the last one recorded. The first entry is
            // the state after the first tick, so a starting IDLE never appears.
            if (states.isEmpty() || states.get(states.size() - 1) != raven.getDeliveryState()) {
                states.add(raven.getDeliveryState());
            }
        }
        return states;
    }

    @Test
    void fliesOutAndTeleportsNearRecipient() {
        ServerPlayer recipient = host.join("Steve", 300, 0);
        Raven raven = tameRaven(2);
        use(raven, owner, RavensExample.letterTo("Steve"));
        assertEquals(List.of(DEPARTING, TRAVELING, ARRIVING, WAITING), tickUntil(raven, WAITING));
        // Flying all 300 blocks would take 500 ticks; the teleport makes it far fewer.
        assertTrue(raven.tickCount < 250);
        // The raven ends up within 10 blocks of Steve, who stands at x 300.
        assertTrue(raven.distanceTo(recipient) < 10);

        Raven ownerGone = tameRaven(2);
        use(ownerGone, owner, RavensExample.letterTo("Steve"));
        host.level.tick();
        assertEquals(DEPARTING, ownerGone.getDeliveryState());
        // Taking the owner out of the level's players while the raven departs makes its next
        // recorded state TRAVELING.
        host.level.players().remove(owner);
        assertEquals(List.of(TRAVELING), tickUntil(ownerGone, TRAVELING));

        host.join("Alex", 22, 0);
        // Alex stands only 20 blocks from the raven, so the delivery skips DEPARTING and TRAVELING
        // and goes straight to ARRIVING.
        Raven near = tameRaven(2);
        use(near, owner, RavensExample.letterTo("Alex"));
        assertEquals(List.of(ARRIVING, WAITING), tickUntil(near, WAITING));
    }

    @Test
    void recipientTakesItAndRavenFliesHome() {
        ServerPlayer recipient = host.join("Steve", 300, 0);
        // The feathers fill the recipient's inventory so that only two of the four letters fit, as
        // the two asserts after the loop count.
        for (int i = 0; i < 34; i++) {
            recipient.getInventory().add(new ItemStack(Items.FEATHER));
        }
        // The last two find the inventory full and drop the letter.
        for (ItemStack hand : List.of(ItemStack.EMPTY, new ItemStack(Items.FEATHER), ItemStack.EMPTY, new ItemStack(Items.FEATHER))) {
            Raven raven = tameRaven(2);
            use(raven, owner, RavensExample.letterTo("Steve"));
            tickUntil(raven, WAITING);
            // The recipient's hand is either empty or holds a feather; in both cases the letter
            // leaves the raven.
            use(raven, recipient, hand);
            assertTrue(raven.getDeliveryItem().isEmpty());
            assertEquals(List.of(RETURNING, HOMING, IDLE), tickUntil(raven, IDLE));
            assertTrue(raven.distanceTo(owner) < 10);
            // Once the raven is home, the target name is cleared to empty.
            assertEquals("", raven.getTargetPlayerName());
        }
        assertEquals(2, recipient.getInventory().items.stream().filter(stack -> stack.is(Items.PAPER)).count());
        assertEquals(List.of(Items.PAPER, Items.PAPER), RavenInteractionTest.dropped(host));
    }

    @Test
    void idleRavenReturnsToOwnerButNotMidDelivery() {
        Raven idle = tameRaven(40);
        Raven delivering = tameRaven(-40);
        delivering.setDeliveryState(WAITING);
        // A single tick brings the idle raven from 40 blocks to within 4 of the owner. The one in
        // WAITING is not moved.
        host.level.tick();
        assertTrue(idle.distanceTo(owner) < 4);
        assertTrue(delivering.distanceTo(owner) > 39);
    }

    @Test
    void sittingRavenStaysPut() {
        host.join("Steve", 300, 0);
        Raven raven = tameRaven(2);
        // The owner's empty hand orders the raven to sit. After that, a letter starts no delivery
        // in 100 ticks and the raven's x stays 2.
        use(raven, owner, ItemStack.EMPTY);
        use(raven, owner, RavensExample.letterTo("Steve"));
        for (int tick = 0; tick < 100; tick++) {
            host.level.tick();
        }
        assertEquals(IDLE, raven.getDeliveryState());
        assertEquals(2, raven.getX());
    }

    @Test
    void twoRavensInLoveBreedABabyTamedToTheOwner() {
        Raven mother = tameRaven(2);
        Raven father = tameRaven(3);
        // Berries put both tame ravens in love. Within 100 ticks a baby appears, owned by the same
        // owner.
        use(mother, owner, new ItemStack(Items.SWEET_BERRIES));
        use(father, owner, new ItemStack(Items.SWEET_BERRIES));
        for (int tick = 0; tick < 100; tick++) {
            host.level.tick();
        }
        assertTrue(host.level.getEntities().stream().anyMatch(e -> e instanceof Raven baby && baby.isBaby() && baby.isOwnedBy(owner)));
    }
}
