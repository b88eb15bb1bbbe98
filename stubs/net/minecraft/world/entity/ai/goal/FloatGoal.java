// Stand-in for Minecraft's FloatGoal: never starts, as the stand-in world has no water, attackers or parents to follow.
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

public class FloatGoal extends Goal {
    public FloatGoal(Mob mob) {
    }

    @Override
    public boolean canUse() {
        return false;
    }
}
