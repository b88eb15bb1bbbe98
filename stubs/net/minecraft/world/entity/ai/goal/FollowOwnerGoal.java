// Stand-in for Minecraft's FollowOwnerGoal: flies to a far owner, or has the mob teleport when 12 or more blocks away.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;

public class FollowOwnerGoal extends Goal {
    private final TamableAnimal tamable;
    private final double speedModifier;
    private final float startDistance;
    private final float stopDistance;

    public FollowOwnerGoal(TamableAnimal tamable, double speedModifier, float startDistance, float stopDistance) {
        this.tamable = tamable;
        this.speedModifier = speedModifier;
        this.startDistance = startDistance;
        this.stopDistance = stopDistance;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        LivingEntity owner = tamable.getOwner();
        return owner != null && !tamable.isOrderedToSit() && tamable.distanceTo(owner) > startDistance;
    }

    @Override
    public boolean canContinueToUse() {
        LivingEntity owner = tamable.getOwner();
        // No check that navigation is done, which ends Minecraft's goal.
        return owner != null && !tamable.isOrderedToSit() && tamable.distanceTo(owner) > stopDistance;
    }

    @Override
    public void tick() {
        LivingEntity owner = tamable.getOwner();
        if (tamable.distanceTo(owner) >= 12) {
            tamable.tryToTeleportToOwner();
        } else {
            // Re-paths every tick; Minecraft re-paths only every 10 ticks.
            tamable.getNavigation().moveTo(owner, speedModifier);
        }
    }
}
