/*
 * Brings a tame raven the rest of the way to its owner once the state is HOMING, flying to two
 * blocks above the owner at speed 1.5. Within 10 blocks it caws, returns the state to IDLE and
 * clears the stored delivery position and target name, which ends the goal.
 */
package com.jalrinia.ravens.goals;

import com.jalrinia.ravens.entity.Raven;
import com.jalrinia.ravens.registry.ModSounds;

import java.util.EnumSet;

import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.goal.Goal;

public class RavenHomingGoal extends Goal {
  private final Raven raven;

  public RavenHomingGoal(Raven raven) {
    this.raven = raven;
    this.setFlags(EnumSet.of(Flag.MOVE));
  }

  private int startDelay = 0;

  @Override
  public void start() {
    this.startDelay = 0;
  }

  @Override
  public boolean canUse() {

    if (raven.getServer() == null) {
      return false;
    }

    if (raven.getOwner() == null) {
      return false;
    }

    if (raven.isTame() && raven.getDeliveryState() == DeliveryState.HOMING) {
      return true;
    }

    return false;

  }
  @Override
  public boolean canContinueToUse() {
    return raven.getDeliveryState() == DeliveryState.HOMING;
  }

  @Override
  public void tick() {

    // The owner can be absent while the goal still runs, since canContinueToUse checks only the
    // state; no new path is issued until the owner is found again.
    if (raven.getOwner() == null) {
      return;
    }

    if (raven.distanceTo(raven.getOwner()) < 10) {
      raven.level().playSound(
          null,
          raven.getX(), raven.getY(), raven.getZ(),
          ModSounds.RAVEN_CAW.get(),
          SoundSource.NEUTRAL,
          0.5f, 1.0f
      );
      raven.setDeliveryState(DeliveryState.IDLE);
      raven.clearDeliveryPos();
      raven.clearTargetPlayerName();
      return;
    }

    raven.getNavigation().moveTo(
        raven.getOwner().getX(),
        raven.getOwner().getY() + 2,
        raven.getOwner().getZ(),
        1.5d
    );

  }



}
