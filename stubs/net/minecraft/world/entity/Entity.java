// Stand-in for Minecraft's Entity: position, last tick's motion, synched data and saving.
package net.minecraft.world.entity;

import java.util.UUID;
import net.minecraft.core.RegistryAccess;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.server.MinecraftServer;
import net.minecraft.util.RandomSource;
import net.minecraft.world.entity.item.ItemEntity;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.phys.Vec3;

public abstract class Entity {
    protected final RandomSource random = RandomSource.create();
    protected final SynchedEntityData entityData;
    private final EntityType<?> type;
    private final Level level;
    private final UUID uuid = UUID.randomUUID();
    private double x, y, z, xo, yo, zo;
    private boolean removed;
    public int tickCount;

    protected Entity(EntityType<?> type, Level level) {
        this.type = type;
        this.level = level;
        SynchedEntityData.Builder builder = new SynchedEntityData.Builder();
        defineSynchedData(builder);
        entityData = builder.build();
    }

    protected void defineSynchedData(SynchedEntityData.Builder builder) {
    }

    protected void addAdditionalSaveData(CompoundTag tag) {
    }

    protected void readAdditionalSaveData(CompoundTag tag) {
    }

    public void tick() {
        tickCount++;
        xo = x;
        yo = y;
        zo = z;
    }

    public EntityType<?> getType() {
        return type;
    }

    public Level level() {
        return level;
    }

    public MinecraftServer getServer() {
        return level.getServer();
    }

    public RegistryAccess registryAccess() {
        return RegistryAccess.BUILTIN;
    }

    public UUID getUUID() {
        return uuid;
    }

    public RandomSource getRandom() {
        return random;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getZ() {
        return z;
    }

    public void setPos(double x, double y, double z) {
        this.x = x;
        // Clamps y up to the ground height; Minecraft's setPos sets y as given.
        this.y = Math.max(y, level.getGroundHeight());
        this.z = z;
    }

    public void moveTo(double x, double y, double z) {
        setPos(x, y, z);
        xo = this.x;
        yo = this.y;
        zo = this.z;
    }

    public void teleportTo(double x, double y, double z) {
        setPos(x, y, z);
    }

    public boolean onGround() {
        // Derived from y here; in Minecraft it is a flag set by collision during movement.
        return y <= level.getGroundHeight();
    }

    public Vec3 getDeltaMovement() {
        // Last tick's displacement here, not the stored velocity that Minecraft keeps.
        return new Vec3(x - xo, y - yo, z - zo);
    }

    public double distanceToSqr(double x, double y, double z) {
        return (this.x - x) * (this.x - x) + (this.y - y) * (this.y - y) + (this.z - z) * (this.z - z);
    }

    public float distanceTo(Entity other) {
        return (float) Math.sqrt(distanceToSqr(other.x, other.y, other.z));
    }

    public ItemEntity spawnAtLocation(ItemStack stack) {
        // No check for an empty stack or the client side, where Minecraft returns null and spawns
        // nothing.
        ItemEntity item = new ItemEntity(level, x, y, z, stack);
        level.addFreshEntity(item);
        return item;
    }

    public boolean isRemoved() {
        return removed;
    }

    public void discard() {
        removed = true;
        level.removeEntity(this);
    }

    public CompoundTag saveWithoutId(CompoundTag tag) {
        // Writes only the subclass data; Minecraft also saves position, motion, UUID and more, and
        // load reads them back.
        addAdditionalSaveData(tag);
        return tag;
    }

    public void load(CompoundTag tag) {
        readAdditionalSaveData(tag);
    }
}
