/*
 * Guides a tame raven on the last stretch to its recipient: while the state is ARRIVING it flies
 * to a point two blocks above the online player whose name matches the delivery item's display
 * name. Within 10 blocks it caws and switches the state to WAITING, which ends this goal because
 * canContinueToUse checks only the state.
 */
package com.jalrinia.ravens.goals;

import com.jalrinia.ravens.entity.Raven;
import com.jalrinia.ravens.registry.ModSounds;

import java.util.EnumSet;

import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.entity.ai.goal.Goal;

public class RavenArrivingGoal extends Goal {
  private final Raven raven;
  private ServerPlayer targetPlayer;

  public RavenArrivingGoal(Raven raven) {
    this.raven = raven;
    this.setFlags(EnumSet.of(Flag.MOVE));
  }

  @Override
  public boolean canUse() {

    if (raven.getServer() == null) {
      return false;
    }

    if (raven.getDeliveryItem().isEmpty()) {
      return false;
    }

    // The recipient is whichever online player's name equals the item's display name; an unmatched
    // name keeps the goal from starting.
    String targetName = raven.getDeliveryItem().getHoverName().getString();

    ServerPlayer targetPlayer = raven.getServer().getPlayerList().getPlayerByName(targetName);

    if (targetPlayer == null) {
      return false;
    }

    if (raven.isTame() && raven.getDeliveryState() == DeliveryState.ARRIVING) {
      this.targetPlayer = targetPlayer;
      return true;
    }

    return false;

  }
  @Override
  public boolean canContinueToUse() {
    return raven.getDeliveryState() == DeliveryState.ARRIVING;
  }

  @Override
  public void tick() {

    // Re-resolves the recipient each tick so a player who reconnected is followed by their current
    // entity; if the lookup fails the last known player is kept.
    if (raven.getServer() != null && !raven.getDeliveryItem().isEmpty()) {
      String targetName = raven.getDeliveryItem().getHoverName().getString();
      ServerPlayer updated = raven.getServer().getPlayerList().getPlayerByName(targetName);
      if (updated != null) {
        this.targetPlayer = updated;
      }
    }

    if (this.targetPlayer == null) {
      return;
    }

    if (raven.distanceTo(this.targetPlayer) < 10) {
      raven.level().playSound(
          null,
          raven.getX(), raven.getY(), raven.getZ(),
          ModSounds.RAVEN_CAW.get(),
          SoundSource.NEUTRAL,
          0.5f, 1.0f
      );
      raven.setDeliveryState(DeliveryState.WAITING);
      return;
    }

    raven.getNavigation().moveTo(
        this.targetPlayer.getX(),
        this.targetPlayer.getY() + 2,
        this.targetPlayer.getZ(),
        1.5d
    );

  }



}
