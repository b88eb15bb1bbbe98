// Stand-in for Minecraft's Animal: food, love and breeding.
package net.minecraft.world.entity.animal;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;

public abstract class Animal extends AgeableMob {
    private int inLove;

    protected Animal(EntityType<? extends Animal> type, Level level) {
        super(type, level);
    }

    public abstract boolean isFood(ItemStack stack);

    public boolean canFallInLove() {
        return inLove <= 0;
    }

    public void setInLove(Player player) {
        inLove = 600;
    }

    public boolean isInLove() {
        return inLove > 0;
    }

    public void resetLove() {
        inLove = 0;
    }

    protected void usePlayerItem(Player player, InteractionHand hand, ItemStack stack) {
        stack.consume(1, player);
    }

    public void spawnChildFromBreeding(ServerLevel level, Animal mate) {
        AgeableMob child = getBreedOffspring(level, mate);
        if (child != null) {
            child.setAge(-24000);
            child.moveTo(getX(), getY(), getZ());
            level.addFreshEntity(child);
            // Parents' ages stay unchanged and no experience drops; Minecraft sets each parent's
            // age to 6000 as a breeding wait.
            resetLove();
            mate.resetLove();
        }
    }

    @Override
    public void tick() {
        super.tick();
        if (inLove > 0) {
            inLove--;
        }
    }
}
