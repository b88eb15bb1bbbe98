/*
 * Carries a tame raven across the long leg of a delivery while the state is TRAVELING. Each tick
 * it re-finds the recipient by the delivery item's display name, switches to ARRIVING once within
 * 25 blocks, and otherwise paths to two blocks above the recipient; when the recipient is beyond
 * the configured teleport distance it also jumps near them with a feather burst. canUse also
 * promotes a nearby TRAVELING or DEPARTING raven straight to ARRIVING without running.
 */
package com.jalrinia.ravens.goals;

import com.jalrinia.ravens.Config;
import com.jalrinia.ravens.entity.Raven;
import com.jalrinia.ravens.registry.ModParticles;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.levelgen.Heightmap;

public class RavenTravelingGoal extends Goal {
    private final Raven raven;
    private ServerPlayer targetPlayer;

    public RavenTravelingGoal(Raven raven) {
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

        // Returning false after the state change leaves the approach to the arriving goal, whose
        // canUse will now accept it.
        if (this.raven.distanceTo(targetPlayer) < 25 && (this.raven.getDeliveryState() == DeliveryState.TRAVELING || this.raven.getDeliveryState() == DeliveryState.DEPARTING)) {
            this.raven.setDeliveryState(DeliveryState.ARRIVING);
            return false;
        }

        if (this.raven.isTame() && this.raven.getDeliveryState() == DeliveryState.TRAVELING) {
            this.targetPlayer = targetPlayer;
            return true;
        }

        return false;

    }
    @Override
    public boolean canContinueToUse() {
        return this.raven.getDeliveryState() == DeliveryState.TRAVELING;
    }

    @Override
    public void tick() {

        if (this.raven.getServer() != null && !this.raven.getDeliveryItem().isEmpty()) {
            String targetName = this.raven.getDeliveryItem().getHoverName().getString();
            ServerPlayer updated = this.raven.getServer().getPlayerList().getPlayerByName(targetName);
            // A failed lookup keeps the last known recipient rather than stopping.
            if (updated != null) {
                this.targetPlayer = updated;
            }
        }

        if (this.targetPlayer == null) {
            return;
        }

        if (raven.distanceTo(this.targetPlayer) < 25) {
            this.raven.setDeliveryState(DeliveryState.ARRIVING);
            return;
        }

        this.raven.getNavigation().moveTo(
                this.targetPlayer.getX(),
                this.targetPlayer.getY() + 2,
                this.targetPlayer.getZ(),
                1.5d
        );

        // Too far from the target: teleport near them
        if (this.raven.distanceTo(this.targetPlayer) > Config.RAVEN_TELEPORT_DISTANCE.get()) {
            // The landing spot is about 35.4 blocks horizontally from the recipient (25 on each
            // axis), beyond the 25-block arrival radius, so the raven still flies the final
            // stretch and arrival fires on a later tick; the feathers appear at the raven's old
            // position.
            double teleportX = this.targetPlayer.getX() + 25.0;
            double teleportZ = this.targetPlayer.getZ() + 25.0;
            double teleportY = this.raven.level().getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int)teleportX, (int)teleportZ) + 5;
            if (this.raven.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ModParticles.RAVEN_FEATHER.get(),
                        this.raven.getX(), this.raven.getY(), this.raven.getZ(),
                        20, 0.3, 0.3, 0.3, 0.05);
            }
            this.raven.deliveryTeleportTo(teleportX, teleportY, teleportZ);
        }

    }
}
