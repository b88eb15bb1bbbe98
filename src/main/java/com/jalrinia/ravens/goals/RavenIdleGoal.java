/*
 * Runs while a tame raven has no delivery, doing nothing each tick while holding the MOVE flag;
 * the inherited canContinueToUse repeats canUse, so it ends when the state leaves IDLE.
 */
package com.jalrinia.ravens.goals;

import com.jalrinia.ravens.entity.Raven;

import java.util.EnumSet;

import net.minecraft.world.entity.ai.goal.Goal;

public class RavenIdleGoal extends Goal {
    private final Raven raven;
    public RavenIdleGoal(Raven raven) {
        this.raven = raven;
        this.setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {

        if (this.raven.isTame() && this.raven.getDeliveryState() == DeliveryState.IDLE) {
            return true;
        }

        return false;

    }

    @Override
    public void tick() {}

}
