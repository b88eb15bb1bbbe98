// Stand-in for Minecraft's Mob: goals, navigation, ambient sounds and player interaction.
package net.minecraft.world.entity;

import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.GoalSelector;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class Mob extends LivingEntity {
    protected final GoalSelector goalSelector = new GoalSelector();
    protected final PathNavigation navigation;
    protected FlyingMoveControl moveControl;
    private boolean persistenceRequired;

    protected Mob(EntityType<? extends Mob> type, Level level) {
        super(type, level);
        navigation = createNavigation(level);
        if (!level.isClientSide) {
            registerGoals();
        }
    }

    /**
     * Always true; Minecraft checks the block below unless spawned by a spawner.
     */
    public static boolean checkMobSpawnRules(EntityType<? extends Mob> type, Level level) {
        return true;
    }

    protected void registerGoals() {
    }

    protected PathNavigation createNavigation(Level level) {
        return new PathNavigation(this, level);
    }

    public PathNavigation getNavigation() {
        return navigation;
    }

    @Override
    public void tick() {
        super.tick();
        if (!level().isClientSide) {
            goalSelector.tick();
            navigation.tick();
            // A fixed 1-in-80 chance per tick; Minecraft raises the chance the longer the mob
            // stays quiet.
            if (random.nextInt(80) == 0) {
                playSound(getAmbientSound());
            }
        }
    }

    protected SoundEvent getAmbientSound() {
        return null;
    }

    public InteractionResult interact(Player player, InteractionHand hand) {
        return mobInteract(player, hand);
    }

    protected InteractionResult mobInteract(Player player, InteractionHand hand) {
        return InteractionResult.PASS;
    }

    public void setPersistenceRequired() {
        persistenceRequired = true;
    }

    public boolean requiresCustomPersistence() {
        return persistenceRequired;
    }

    /**
     * Drops the target; Minecraft stores it.
     */
    public void setTarget(LivingEntity target) {
    }
}
