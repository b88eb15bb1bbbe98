// Stand-in for Minecraft's FollowParentGoal: never starts, as the stand-in world has no water, attackers or parents to follow.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.animal.Animal;

public class FollowParentGoal extends Goal {
    public FollowParentGoal(Animal mob, double speedModifier) {
    }

    @Override
    public boolean canUse() {
        // Minecraft's goal starts for a baby with an adult of its kind nearby.
        return false;
    }
}
