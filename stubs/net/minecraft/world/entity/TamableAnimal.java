// Stand-in for Minecraft's TamableAnimal: an owner and the order to sit.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public abstract class TamableAnimal extends Animal {
    private UUID owner;
    private boolean orderedToSit;

    protected TamableAnimal(EntityType<? extends TamableAnimal> type, Level level) {
        super(type, level);
    }

    public void tame(Player player) {
        owner = player.getUUID();
    }

    public boolean isTame() {
        return owner != null;
    }

    public LivingEntity getOwner() {
        return owner == null ? null : level().getPlayerByUUID(owner);
    }

    public boolean isOwnedBy(LivingEntity entity) {
        return entity == getOwner();
    }

    public boolean isOrderedToSit() {
        return orderedToSit;
    }

    public void setOrderedToSit(boolean sit) {
        orderedToSit = sit;
    }

    /**
     * Does nothing here; Minecraft moves the animal to a free spot near its owner.
     */
    public void tryToTeleportToOwner() {
    }

    @Override
    public void addAdditionalSaveData(CompoundTag tag) {
        super.addAdditionalSaveData(tag);
        if (owner != null) {
            tag.putString("Owner", owner.toString());
        }
        tag.putBoolean("Sitting", orderedToSit);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag tag) {
        super.readAdditionalSaveData(tag);
        if (tag.contains("Owner")) {
            owner = UUID.fromString(tag.getString("Owner"));
        }
        setOrderedToSit(tag.getBoolean("Sitting"));
    }
}
