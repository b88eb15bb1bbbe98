// Stand-in for Minecraft's BreedGoal: flies to a partner in love and breeds after 60 ticks.
package net.minecraft.world.entity.ai.goal;

import java.util.EnumSet;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.entity.animal.Animal;

public class BreedGoal extends Goal {
    private final Animal animal;
    private final double speedModifier;
    private Animal partner;
    private int loveTime;

    public BreedGoal(Animal animal, double speedModifier) {
        this.animal = animal;
        this.speedModifier = speedModifier;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        partner = null;
        if (animal.isInLove()) {
            // Takes the first in-love animal of the same class at any distance; Minecraft picks
            // the nearest within 8 blocks.
            animal.level().getEntities().stream()
                    .filter(e -> e != animal && e.getClass() == animal.getClass() && ((Animal) e).isInLove())
                    .findFirst().ifPresent(e -> partner = (Animal) e);
        }
        return partner != null;
    }

    @Override
    public boolean canContinueToUse() {
        return !partner.isRemoved() && partner.isInLove() && animal.isInLove();
    }

    @Override
    public void start() {
        loveTime = 0;
    }

    @Override
    public void tick() {
        animal.getNavigation().moveTo(partner, speedModifier);
        // Breeds after 60 ticks at any distance; Minecraft also needs the partner within 3 blocks.
        if (++loveTime >= 60) {
            animal.spawnChildFromBreeding((ServerLevel) animal.level(), partner);
        }
    }
}
