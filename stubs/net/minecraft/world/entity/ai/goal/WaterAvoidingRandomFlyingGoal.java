// Stand-in for Minecraft's WaterAvoidingRandomFlyingGoal: now and then flies to a random spot within 10 blocks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.Mob;

public class WaterAvoidingRandomFlyingGoal extends Goal {
    private final Mob mob;
    private final double speedModifier;

    public WaterAvoidingRandomFlyingGoal(Mob mob, double speedModifier) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        return mob.getRandom().nextInt(120) == 0;
    }

    @Override
    public boolean canContinueToUse() {
        return !mob.getNavigation().isDone();
    }

    @Override
    public void start() {
        // Takes any random offset; Minecraft's goal checks for water here.
        mob.getNavigation().moveTo(mob.getX() + mob.getRandom().nextInt(-10, 11), mob.getY() + mob.getRandom().nextInt(0, 6),
                mob.getZ() + mob.getRandom().nextInt(-10, 11), speedModifier);
    }
}
