// Stand-in for Minecraft's TemptGoal: flies to the nearest player within 10 blocks holding a tempting stack.
package net.minecraft.world.entity.ai.goal;

import java.util.Comparator;
import java.util.EnumSet;
import java.util.function.Predicate;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;

public class TemptGoal extends Goal {
    private final Mob mob;
    private final double speedModifier;
    private final Predicate<ItemStack> items;
    private Player player;

    public TemptGoal(Mob mob, double speedModifier, Predicate<ItemStack> items, boolean canScare) {
        this.mob = mob;
        this.speedModifier = speedModifier;
        this.items = items;
        setFlags(EnumSet.of(Flag.MOVE));
    }

    @Override
    public boolean canUse() {
        // Only the main hand counts and canScare is ignored; Minecraft's TemptGoal also accepts
        // the item in the offhand.
        player = mob.level().players().stream()
                .filter(p -> mob.distanceTo(p) < 10 && items.test(p.getItemInHand(InteractionHand.MAIN_HAND)))
                .min(Comparator.comparingDouble(mob::distanceTo)).orElse(null);
        return player != null && mob.distanceTo(player) > 2.5;
    }

    @Override
    public void tick() {
        mob.getNavigation().moveTo(player, speedModifier);
    }
}
