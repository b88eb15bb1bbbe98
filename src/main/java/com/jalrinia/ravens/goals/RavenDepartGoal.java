/*
 * Starts a delivery from IDLE, and canUse itself advances the state: a recipient closer than 32
 * blocks sends the raven straight to ARRIVING without this goal running, otherwise it sets
 * DEPARTING and records the recipient. Each tick the raven climbs toward a waypoint ahead along
 * the horizontal bearing to the recipient, and once the owner is gone or beyond the configured
 * teleport distance the state becomes TRAVELING, ending this goal.
 */
package com.jalrinia.ravens.goals;

import com.jalrinia.ravens.Config;
import com.jalrinia.ravens.entity.Raven;

import java.util.EnumSet;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.goal.Goal;

public class RavenDepartGoal extends Goal {
    private final Raven raven;
    private ServerPlayer targetPlayer;

    public RavenDepartGoal(Raven raven) {
        this.raven = raven;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {

        if (this.raven.getServer() == null) {
            return false;
        }

        if (this.raven.getDeliveryItem().isEmpty()) {
            return false;
        }

        String targetName = this.raven.getDeliveryItem().getHoverName().getString();

        ServerPlayer targetPlayer = this.raven.getServer().getPlayerList().getPlayerByName(targetName);

        if (targetPlayer == null) {
            return false;
        }

        // Returns false even after changing the state, so the arriving goal picks the raven up on
        // a later evaluation instead.
        if (this.raven.distanceTo(targetPlayer) < 32 && this.raven.getDeliveryState() == DeliveryState.IDLE) {
            this.raven.setDeliveryState(DeliveryState.ARRIVING);
            return false;
        }

        if (this.raven.isTame() && this.raven.getDeliveryState() == DeliveryState.IDLE && !this.raven.getDeliveryItem().isEmpty()) {
            this.raven.setDeliveryState(DeliveryState.DEPARTING);
            this.targetPlayer = targetPlayer;
            return true;
        }

        return false;

    }
    @Override
    public boolean canContinueToUse() {
        return this.raven.getDeliveryState() == DeliveryState.DEPARTING;
    }

    @Override
    public void tick() {

        if (this.raven.getDeliveryState() == DeliveryState.DEPARTING) {

            double dx = this.targetPlayer.getX() - this.raven.getX();
            double dz = this.targetPlayer.getZ() - this.raven.getZ();

            // Waypoint 25 blocks toward the target horizontally, 5 blocks up
            double dist = Math.sqrt(dx * dx + dz * dz);
            // The waypoint is recomputed from the raven's current position each tick, so it stays
            // ahead as the raven moves; e.g. dx=30, dz=40 gives dist=50 and an offset of (15, 20).
            double waypointX = this.raven.getX() + (dx / dist) * 25.0;
            double waypointZ = this.raven.getZ() + (dz / dist) * 25.0;
            double waypointY = this.raven.getY() + 5;

            this.raven.getNavigation().moveTo(waypointX, waypointY, waypointZ, 1.5);

            // Compares against the owner, not the recipient; with the owner absent the raven travels on.
            if (this.raven.getOwner() == null || this.raven.distanceTo(this.raven.getOwner()) > Config.RAVEN_TELEPORT_DISTANCE.get()) {
                this.raven.setDeliveryState(DeliveryState.TRAVELING);
            }
        }

    }
}
