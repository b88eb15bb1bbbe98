/*
 * Keeps a tame raven hovering around its recipient while the state is WAITING, drifting to a
 * random spot near two blocks above them once per second at a slow speed. The recipient is fixed
 * when the goal starts; canContinueToUse checks only the state.
 */
package com.jalrinia.ravens.goals;

import com.jalrinia.ravens.entity.Raven;

import java.util.EnumSet;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.entity.ai.goal.Goal;

public class RavenWaitingGoal extends Goal {
    private final Raven raven;
    private ServerPlayer targetPlayer;

    public RavenWaitingGoal(Raven raven) {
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

        if (this.raven.isTame() && this.raven.getDeliveryState() == DeliveryState.WAITING && targetPlayer != null) {
            this.targetPlayer = targetPlayer;
            return true;
        }

        return false;

    }
    @Override
    public boolean canContinueToUse() {
        return this.raven.getDeliveryState() == DeliveryState.WAITING;
    }

    /**
     * Nothing resets this when the goal starts again, so the first move after a restart can come
     * sooner than 20 ticks.
     */
    private int tickCounter = 0;

    @Override
    public void tick() {

        // Only use navigation every 1 second (20 ticks) instead of every tick
        tickCounter++;
        if (tickCounter >= 20) {
            tickCounter = 0;
            this.raven.getNavigation().moveTo(
                    this.targetPlayer.getX() + this.raven.getRandom().nextInt(-2, 2),
                    this.targetPlayer.getY() + 2,
                    this.targetPlayer.getZ() + this.raven.getRandom().nextInt(-2, 2),
                    0.75d
            );
        }

    }
}
