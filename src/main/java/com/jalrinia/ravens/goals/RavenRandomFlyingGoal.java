/*
 * Limits the standard water-avoiding random flight to the IDLE delivery state, checked both when
 * starting and while running, so wandering halts mid-flight once a delivery state is set.
 */
package com.jalrinia.ravens.goals;

import com.jalrinia.ravens.entity.Raven;

import net.minecraft.world.entity.ai.goal.WaterAvoidingRandomFlyingGoal;

public class RavenRandomFlyingGoal extends WaterAvoidingRandomFlyingGoal {
  private final Raven raven;

  public RavenRandomFlyingGoal(Raven raven, double speedModifier) {
    super(raven, speedModifier);
    this.raven = raven;
  }

  @Override
  public boolean canUse() {
    if (raven.getDeliveryState() != DeliveryState.IDLE)
      return false;

    return super.canUse();
  }

  @Override
  public boolean canContinueToUse() {
    if (raven.getDeliveryState() != DeliveryState.IDLE)
      return false;

    return super.canContinueToUse();
  }
}
