// Stand-in for Minecraft's PanicGoal: never starts, as the stand-in world has no water, attackers or parents to follow.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class PanicGoal extends Goal {
    public PanicGoal(Mob mob, double speedModifier) {
    }

    @Override
    public boolean canUse() {
        // Minecraft's goal starts when the mob was hurt or is burning.
        return false;
    }
}
