/*
 * Wraps the standard follow-owner behaviour so it only starts or continues while the delivery
 * state is IDLE; checking in canContinueToUse as well stops an ongoing follow as soon as a
 * delivery begins.
 */
package com.jalrinia.ravens.goals;

import com.jalrinia.ravens.entity.Raven;

import net.minecraft.world.entity.ai.goal.FollowOwnerGoal;

public class RavenFollowOwnerGoal extends FollowOwnerGoal {
  private final Raven raven;

  public RavenFollowOwnerGoal(Raven raven, double speedModifier, float minDist, float maxDist) {
    super(raven, speedModifier, minDist, maxDist);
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
