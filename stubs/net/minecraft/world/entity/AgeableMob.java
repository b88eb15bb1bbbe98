// Stand-in for Minecraft's AgeableMob: a negative age is a baby, growing toward 0 each tick.
package net.minecraft.world.entity;

import net.minecraft.nbt.CompoundTag;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.Level;

public abstract class AgeableMob extends Mob {
    private int age;

    protected AgeableMob(EntityType<? extends AgeableMob> type, Level level) {
        super(type, level);
    }

    public abstract AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate);

    public static int getSpeedUpSecondsWhenFeeding(int ticksUntilAdult) {
        return (int) (ticksUntilAdult / 20 * 0.1F);
    }

    public int getAge() {
        return age;
    }

    public void setAge(int age) {
        this.age = age;
    }

    public boolean isBaby() {
        return age < 0;
    }

    public void ageUp(int seconds, boolean forced) {
        // Ignores forced, which Minecraft uses to track forced growth.
        age = Math.min(0, age + seconds * 20);
    }

    @Override
    public void tick() {
        super.tick();
        // Only a negative age moves here; Minecraft also counts a positive age down to 0.
        if (age < 0) {
            age++;
        }
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        tag.putInt("Age", age);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        age = tag.getInt("Age");
    }
}
