// Stand-in for Minecraft's SitWhenOrderedToGoal: holds the mob still while it is ordered to sit.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.world.entity.TamableAnimal;

public class SitWhenOrderedToGoal extends Goal {
    private final TamableAnimal mob;

    public SitWhenOrderedToGoal(TamableAnimal mob) {
        this.mob = mob;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        // Minecraft also refuses while the mob is in water or off the ground.
        return mob.isTame() && mob.isOrderedToSit();
    }

    @Override
    public void start() {
        mob.getNavigation().stop();
    }
}
