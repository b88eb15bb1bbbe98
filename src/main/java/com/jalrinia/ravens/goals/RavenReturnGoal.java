/*
 * Brings a tame raven back to its owner while the state is RETURNING. Each tick it either finishes
 * within 10 blocks of the owner by resetting to IDLE and clearing the target name and delivery
 * position, teleports near the owner and hands over to HOMING once it is far from the last
 * delivery spot, or otherwise flies straight at the owner's position.
 */
package com.jalrinia.ravens.goals;

import com.jalrinia.ravens.Config;
import com.jalrinia.ravens.Ravens;
import com.jalrinia.ravens.entity.Raven;
import com.jalrinia.ravens.registry.ModParticles;

import java.util.EnumSet;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.ai.goal.Goal;
import net.minecraft.world.level.levelgen.Heightmap;

public class RavenReturnGoal extends Goal {
    private final Raven raven;
    public RavenReturnGoal(Raven raven) {
        this.raven = raven;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {

        if (raven.getServer() == null) {
            return false;
        }

        if (raven.getOwner() == null) {
            return false;
        }

        if (raven.isTame() && raven.getDeliveryState() == DeliveryState.RETURNING) {
            return true;
        }

        return false;

    }
    @Override
    public boolean canContinueToUse() {
        return raven.getDeliveryState() == DeliveryState.RETURNING;
    }

    @Override
    public void tick() {

        if (this.raven.getDeliveryState() != DeliveryState.RETURNING) {
            return;
        }

        if (raven.getOwner() == null) {
            return;
        }

        double distToOwner = this.raven.distanceTo(this.raven.getOwner());

        if (distToOwner < 10) {
            this.raven.setDeliveryState(DeliveryState.IDLE);
            this.raven.clearTargetPlayerName();
            this.raven.clearDeliveryPos();
            return;
        }

        // Far enough from the delivery spot: teleport near the owner and finish by homing
        if (this.raven.distanceToSqr(this.raven.getLastDeliveryX(), this.raven.getY(), this.raven.getLastDeliveryZ()) > Config.RAVEN_TELEPORT_DISTANCE.get() * Config.RAVEN_TELEPORT_DISTANCE.get()) {
            // Lands 25 blocks east and south of the owner, about 35 blocks diagonally, five blocks
            // above the highest motion-blocking non-leaf block, outside the 10-block finish radius
            // so homing covers the rest.
            double teleportX = this.raven.getOwner().getX() + 25.0;
            double teleportZ = this.raven.getOwner().getZ() + 25.0;
            double teleportY = this.raven.level().getHeight(Heightmap.Types.MOTION_BLOCKING_NO_LEAVES, (int)teleportX, (int)teleportZ) + 5;
            if (this.raven.level() instanceof ServerLevel serverLevel) {
                serverLevel.sendParticles(ModParticles.RAVEN_FEATHER.get(),
                        this.raven.getX(), this.raven.getY(), this.raven.getZ(),
                        20, 0.3, 0.3, 0.3, 0.05);
            }
            // The logged delivery distance is the squared value.
            Ravens.LOGGER.info("RETURN: distToOwner={}, distToDeliveryPos={}, teleporting", distToOwner, this.raven.distanceToSqr(this.raven.getLastDeliveryX(), this.raven.getY(), this.raven.getLastDeliveryZ()));
            this.raven.deliveryTeleportTo(teleportX, teleportY, teleportZ);
            this.raven.setDeliveryState(DeliveryState.HOMING);
            return;
        }

        this.raven.getNavigation().moveTo(
                this.raven.getOwner().getX(),
                this.raven.getOwner().getY(),
                this.raven.getOwner().getZ(),
                1.5d
        );

    }

}
