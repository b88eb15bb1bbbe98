/*
 * Checks the client side of the mod: which animation the renderer picks for each raven state, that
 * a carried item is drawn on the beak bone, and that the feather particle falls, spins, fades and
 * then expires.
 */
package com.jalrinia.ravens;

import static org.junit.jupiter.api.Assertions.*;

import com.jalrinia.ravens.entity.Raven;
import com.jalrinia.ravens.example.RavensExample;
import com.jalrinia.ravens.goals.DeliveryState;
import com.jalrinia.ravens.particle.RavenFeatherParticle;
import com.jalrinia.ravens.registry.ModParticles;
import java.util.List;
import net.minecraft.client.particle.Particle;
import org.junit.jupiter.api.Test;

class ClientTest {
    final RavensExample host = RavensExample.boot();
    final Raven raven = host.spawnRaven(0, 0);

    String animation(Raven raven) {
        // The first drawn line describes the model; its last word, after the final space, is the
        // animation name.
        String model = host.render(raven).drawn.get(0);
        return model.substring(model.lastIndexOf(' ') + 1);
    }

    @Test
    void choosesAnimationByStateAndDrawsCarriedItemOnBeak() {
        raven.setDeliveryItem(RavensExample.letterTo("Steve"));
        assertEquals(List.of("model ravens:geo/raven.geo.json in animation ridle", "item Steve on bone beak"), host.render(raven).drawn);
        // A single navigation tick toward x 5 is enough to make the raven walk.
        raven.getNavigation().moveTo(5, RavensExample.GROUND, 0, 1);
        raven.getNavigation().tick();
        assertEquals("walking", animation(raven));
        // Five blocks above the ground, with nothing else changed, gives the flying animation.
        raven.moveTo(0, RavensExample.GROUND + 5, 0);
        assertEquals("flying", animation(raven));
        raven.setOrderedToSit(true);
        assertEquals("sitting", animation(raven));

        // Nothing moves a raven that waits for a player who is not online.
        Raven still = host.spawnRaven(5, 5);
        still.setDeliveryState(DeliveryState.WAITING);
        int idleFrames = 0;
        for (int tick = 0; tick < 400; tick++) {
            still.tick();
            idleFrames += animation(still).equals("idle") ? 1 : 0;
        }
        assertTrue(idleFrames > 0);
    }

    @Test
    void featherFallsSpinsFadesAndExpires() {
        // The feather comes from the provider that the mod registered, and starts at height 80.
        Particle feather = host.particleProviders.createParticle(ModParticles.RAVEN_FEATHER.get(), host.clientLevel, 0, 80, 0, 0, 0, 0);
        assertNotNull(((RavenFeatherParticle) feather).sprite);
        for (int tick = 1; tick <= 40; tick++) {
            double y = feather.y;
            float roll = feather.roll;
            feather.tick();
            // Tick 40 is not checked inside the loop because the feather is removed on it. Before
            // then, alpha stays at 1 through tick 20 and is lower after.
            if (tick < 40) {
                assertTrue(feather.y < y && feather.roll > roll && feather.isAlive());
                assertEquals(tick <= 20, feather.alpha == 1.0f);
            }
        }
        assertFalse(feather.isAlive());
    }
}
