/*
 * Defines a tamable flying bird that can carry one item to a named player, plus its taming,
 * breeding, sounds, loot and GeckoLib animation. A tamed raven takes one item from a stack and
 * records the stack's display name as the addressee. The addressee later claims it in mobInteract,
 * which records where the handover happened and sets the state to RETURNING. The delivery state
 * and carried item are kept both in fields and in synced entity data, so clients can read them;
 * the public accessors let other code, such as the delivery goals registered in registerGoals,
 * drive the trip. A tick-counted timer chooses when the one-shot idle animation plays instead of
 * the looping rest pose.
 */
package com.jalrinia.ravens.entity;

import com.jalrinia.ravens.goals.DeliveryState;
import com.jalrinia.ravens.goals.RavenArrivingGoal;
import com.jalrinia.ravens.goals.RavenDepartGoal;
import com.jalrinia.ravens.goals.RavenFollowOwnerGoal;
import com.jalrinia.ravens.goals.RavenHomingGoal;
import com.jalrinia.ravens.goals.RavenIdleGoal;
import com.jalrinia.ravens.goals.RavenRandomFlyingGoal;
import com.jalrinia.ravens.goals.RavenReturnGoal;
import com.jalrinia.ravens.goals.RavenTravelingGoal;
import com.jalrinia.ravens.goals.RavenWaitingGoal;
import com.jalrinia.ravens.registry.ModEntities;
import com.jalrinia.ravens.registry.ModItems;
import com.jalrinia.ravens.registry.ModSounds;

import net.minecraft.core.particles.ParticleTypes;
import net.minecraft.core.registries.Registries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.network.syncher.EntityDataAccessor;
import net.minecraft.network.syncher.EntityDataSerializers;
import net.minecraft.network.syncher.SynchedEntityData;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.InteractionResult;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.AgeableMob;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.LivingEntity;
import net.minecraft.world.entity.TamableAnimal;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.entity.ai.control.FlyingMoveControl;
import net.minecraft.world.entity.ai.goal.BreedGoal;
import net.minecraft.world.entity.ai.goal.FloatGoal;
import net.minecraft.world.entity.ai.goal.FollowParentGoal;
import net.minecraft.world.entity.ai.goal.PanicGoal;
import net.minecraft.world.entity.ai.goal.SitWhenOrderedToGoal;
import net.minecraft.world.entity.ai.goal.TemptGoal;
import net.minecraft.world.entity.ai.navigation.FlyingPathNavigation;
import net.minecraft.world.entity.ai.navigation.PathNavigation;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;

import org.jetbrains.annotations.Nullable;

import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animatable.instance.AnimatableInstanceCache;
import software.bernie.geckolib.animation.AnimatableManager;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.util.GeckoLibUtil;

public class Raven extends TamableAnimal implements GeoAnimatable {

    /**
     * GeckoLib keeps this raven's animation state here; getAnimatableInstanceCache hands back this
     * one instance.
     */
    private final AnimatableInstanceCache cache = GeckoLibUtil.createInstanceCache(this);

    /**
     * Horizontal spot of the last handover, set by setLastDeliveryPos and deliveryTeleportTo. Only
     * setLastDeliveryPos raises hasDeliveryPos, and clearDeliveryPos lowers it. None of these
     * three fields is written to NBT, so they start fresh after a reload.
     */
    private double lastDeliveryX;
    private double lastDeliveryZ;
    private boolean hasDeliveryPos = false;

    public Raven(EntityType<? extends TamableAnimal> entityType, Level level) {
        super(entityType, level);
        // First idle animation falls between tick 200 and 399, since nextInt(200) yields 0 to 199.
        this.nextIdleAt = 200 + this.random.nextInt(200);
        // Turns at most 10 degrees per tick; with hoversInPlace false, gravity comes back once
        // there is no move target.
        this.moveControl = new FlyingMoveControl(this, 10, false);
    }

    @Override
    protected PathNavigation createNavigation(Level level) {
        // Paths run through open air, which matches the flying move control set in the
        // constructor.
        return new FlyingPathNavigation(this, level);
    }

    public boolean canFlyToOwner() {
        return true;
    }

    public static AttributeSupplier.Builder createAttributes() {
        // FLYING_SPEED drives movement while airborne and MOVEMENT_SPEED drives it on the ground;
        // FOLLOW_RANGE 64 bounds how far goals may look and path.
        return TamableAnimal.createLivingAttributes()
                .add(Attributes.MAX_HEALTH, 8)
                .add(Attributes.FLYING_SPEED, 0.4)
                .add(Attributes.MOVEMENT_SPEED, 0.2)
                .add(Attributes.ATTACK_DAMAGE, 1)
                .add(Attributes.FOLLOW_RANGE, 64);
    }

    @Override
    protected void registerGoals() {
        // A lower number wins when goals need the same control flags. Sitting, tempting and
        // breeding outrank the delivery goals at 5 to 10, and those outrank panic, following,
        // wandering and idling.
        this.goalSelector.addGoal(1, new FloatGoal(this));
        this.goalSelector.addGoal(2, new SitWhenOrderedToGoal(this));
        this.goalSelector.addGoal(3, new BreedGoal(this, 4.0D));

        // Any sweet berries held nearby lure it at 2.5 times speed; false means player movement
        // does not scare it off.
        this.goalSelector.addGoal(4, new TemptGoal(this, 2.5D,
                stack -> stack.is(Items.SWEET_BERRIES), false));
        this.goalSelector.addGoal(5, new RavenDepartGoal(this));
        this.goalSelector.addGoal(6, new RavenTravelingGoal(this));
        this.goalSelector.addGoal(7, new RavenArrivingGoal(this));
        this.goalSelector.addGoal(8, new RavenWaitingGoal(this));
        this.goalSelector.addGoal(9, new RavenReturnGoal(this));
        this.goalSelector.addGoal(10, new RavenHomingGoal(this));
        this.goalSelector.addGoal(11, new PanicGoal(this, 2.0D));
        this.goalSelector.addGoal(12, new RavenFollowOwnerGoal(this, 1.0D, 25.0F, 15.0F));

        this.goalSelector.addGoal(13, new FollowParentGoal(this, 2.0D));
        this.goalSelector.addGoal(14, new RavenRandomFlyingGoal(this, 2.0));
        this.goalSelector.addGoal(15, new RavenIdleGoal(this));
    }

    public ItemStack getPickResult() {
        // Pick-block on a raven gives its spawn egg.
        return new ItemStack(ModItems.RAVEN_SPAWN_EGG.get());
    }

    /**
     * Copy of the ordered-to-sit flag, kept in step by setOrderedToSit, so the client-side
     * animation controller can read it.
     */
    private static final EntityDataAccessor<Boolean> SITTING =
            SynchedEntityData.defineId(Raven.class, EntityDataSerializers.BOOLEAN);

    /**
     * Holds the enum name as a string; getDeliveryState parses it with valueOf, so only names
     * written by setDeliveryState belong here.
     */
    private static final EntityDataAccessor<String> DELIVERY_STATE_SYNC =
            SynchedEntityData.defineId(Raven.class, EntityDataSerializers.STRING);

    /**
     * Copy of deliveryItem for clients, read through getHeldItemSync.
     */
    private static final EntityDataAccessor<ItemStack> HELD_ITEM_SYNC =
            SynchedEntityData.defineId(Raven.class, EntityDataSerializers.ITEM_STACK);

    @Override
    protected void defineSynchedData(SynchedEntityData.Builder builder) {
        super.defineSynchedData(builder);
        // Defaults make a fresh raven read as not sitting, empty-handed and IDLE, so valueOf
        // succeeds before any state is set.
        builder.define(SITTING, false);
        builder.define(HELD_ITEM_SYNC, ItemStack.EMPTY);
        builder.define(DELIVERY_STATE_SYNC, DeliveryState.IDLE.name());
    }

    @Override
    public void setOrderedToSit(boolean sit) {
        super.setOrderedToSit(sit);
        this.entityData.set(SITTING, sit);
    }

    @Override
    public InteractionResult mobInteract(Player player, InteractionHand hand) {
        ItemStack itemstack = player.getItemInHand(hand);

        // All decisions happen on the server. The client side returns SUCCESS at the end without
        // changing anything.
        if (!this.level().isClientSide) {
            ServerLevel serverLevel = (ServerLevel) this.level();

            // Every tame path that returns nothing earlier ends in SUCCESS below, so a tame raven
            // never reaches the inherited interaction.
            if (isTame()) {

                // EMPTY HAND
                if (itemstack.isEmpty()) {

                    // RETRIEVE IDLE STORED ITEM
                    if (!this.deliveryItem.isEmpty() && getDeliveryState() == DeliveryState.IDLE && this.isOwnedBy(player)) {
                        // Inventory.add shrinks the stack by whatever fits. If the inventory is
                        // full, the item is dropped at the raven instead.
                        if (!player.getInventory().add(this.deliveryItem)) {
                            this.spawnAtLocation(this.deliveryItem);
                        }

                        // Field and synced copy are cleared together so clients stop seeing the
                        // item. Resetting the addressee keeps a stale name from lingering while
                        // the state stays IDLE.
                        this.deliveryItem = ItemStack.EMPTY;
                        this.entityData.set(HELD_ITEM_SYNC, ItemStack.EMPTY);

                        this.targetPlayerName = "";

                        return InteractionResult.SUCCESS;
                    }

                    // TAKE A WAITING DELIVERY WITH EMPTY HANDS
                    if (!this.deliveryItem.isEmpty() && getDeliveryState() == DeliveryState.WAITING
                            && player.getName().getString().equals(this.targetPlayerName)) {
                        // Only the addressee, matched by exact name string, can take a waiting
                        // delivery with an empty hand.
                        if (!player.getInventory().add(this.deliveryItem)) {
                            this.spawnAtLocation(this.deliveryItem);
                        }

                        this.deliveryItem = ItemStack.EMPTY;
                        this.entityData.set(HELD_ITEM_SYNC, ItemStack.EMPTY);

                        // Records the handover spot before switching to RETURNING. A player
                        // standing at x 100, z -40 leaves those two values, and hasDeliveryPos
                        // becomes true.
                        this.setLastDeliveryPos(player.getX(), player.getZ());

                        this.targetPlayerName = "";

                        setDeliveryState(DeliveryState.RETURNING);
                        return InteractionResult.SUCCESS;
                    }

                    // NORMAL SIT BEHAVIOR
                    if (this.onGround() && this.isOwnedBy(player)) {
                        // Sitting toggles only for the owner while the raven is on the ground.
                        this.setOrderedToSit(!this.isOrderedToSit());
                        return InteractionResult.SUCCESS;
                    }
                }

                // FEEDING & BREEDING
                if (itemstack.is(Items.SWEET_BERRIES)) {

                    // An adult that can breed eats one berry and enters love mode for the player.
                    if (!this.level().isClientSide && this.canFallInLove() && !this.isBaby()) {
                        usePlayerItem(player, hand, itemstack);
                        this.setInLove(player);
                        return InteractionResult.SUCCESS;
                    }

                    if (this.isBaby()) {
                        int age = this.getAge();
                        // The berry is used before aging, so the growth boost always costs one.
                        usePlayerItem(player, hand, itemstack);
                        // getAge is negative for babies, so -age is the remaining growth time.
                        // Feeding speeds up growth by a fraction of it.
                        this.ageUp(getSpeedUpSecondsWhenFeeding(-age), true);
                        // The ServerPlayer overload sends these five particles only to the feeding
                        // player.
                        serverLevel.sendParticles((ServerPlayer) player, ParticleTypes.HAPPY_VILLAGER, true, this.getX(), this.getY(), this.getZ(), 5, 0.3D, 0.3025D, 0.3D, 0.2D);
                        return InteractionResult.sidedSuccess(this.level().isClientSide);
                    }
                }

                // NUGGETS: consume one and show hearts
                if (itemstack.is(Items.IRON_NUGGET)) {
                    // For an already tame raven a nugget is only a treat: one is consumed and
                    // hearts show to everyone nearby.
                    itemstack.consume(1, player);
                    serverLevel.sendParticles(ParticleTypes.HEART, this.getX(), this.getY(), this.getZ(), 5, 0.3D, 0.3D, 0.3D, 0.2D);
                } else if (itemstack.is(Items.GOLD_NUGGET)) {
                    itemstack.consume(1, player);
                    serverLevel.sendParticles(ParticleTypes.HEART, this.getX(), this.getY(), this.getZ(), 5, 0.3D, 0.3D, 0.3D, 0.2D);
                } else if (this.getDeliveryState() == DeliveryState.WAITING && player.getName().getString().equals(this.deliveryItem.getHoverName().getString())) {
                    // the addressed player claims the delivery
                    if (!player.getInventory().add(this.deliveryItem)) {
                        this.spawnAtLocation(this.deliveryItem);
                    }

                    // The player's name is compared here with the carried item's display name. At
                    // handover that is the same string stored in targetPlayerName, because copy
                    // keeps the custom name, so the addressee can claim while holding something.
                    this.deliveryItem = ItemStack.EMPTY;
                    this.entityData.set(HELD_ITEM_SYNC, ItemStack.EMPTY);

                    this.setLastDeliveryPos(player.getX(), player.getZ());

                    setDeliveryState(DeliveryState.RETURNING);
                } else if (!itemstack.is(Items.GOLD_NUGGET) && !itemstack.is(Items.IRON_NUGGET) && !itemstack.is(Items.SWEET_BERRIES)) {
                    // the raven carries only one item at a time
                    if (!this.deliveryItem.isEmpty()) {
                        // A raven already carrying something refuses a second item, leaving the
                        // player's stack untouched.
                        return InteractionResult.PASS;
                    }
                    // Exactly one item goes aboard. From a stack of 16 paper renamed to a player's
                    // name, the raven holds 1, the player keeps 15, and that display name becomes
                    // the addressee; an unnamed stack's own item name is used instead.
                    ItemStack singleItem = itemstack.copy();
                    singleItem.setCount(1);
                    this.setDeliveryItem(singleItem);
                    this.targetPlayerName = itemstack.getHoverName().getString();
                    itemstack.consume(1, player);
                }

                return InteractionResult.SUCCESS;
            }

            // TAMING
            if (itemstack.is(Items.IRON_NUGGET)) {
                // Either nugget costs one and gives the same one-in-three chance in tryToTame.
                itemstack.consume(1, player);
                tryToTame(player);
                return InteractionResult.SUCCESS;
            } else if (itemstack.is(Items.GOLD_NUGGET)) {
                itemstack.consume(1, player);
                tryToTame(player);
                return InteractionResult.SUCCESS;
            }

            // Any other item on an untamed raven, such as berries, goes to the inherited animal
            // handling, which uses isFood.
            return super.mobInteract(player, hand);
        }

        return InteractionResult.SUCCESS;
    }

    @Override
    public boolean isFood(ItemStack stack) {
        // Inherited feeding and breeding checks ask this, so only sweet berries count as food.
        return stack.is(Items.SWEET_BERRIES);
    }

    @Override
    public AgeableMob getBreedOffspring(ServerLevel level, AgeableMob mate) {
        // create can return null, which is passed straight back. The baby takes the owner of this
        // parent first, else the mate's owner, and is kept from despawning.
        Raven baby = ModEntities.RAVEN.get().create(level);

        if (baby != null) {
            if (this.getOwner() instanceof Player player) {
                baby.tame(player);
            } else if (mate instanceof Raven ravenMate && ravenMate.getOwner() instanceof Player player) {
                baby.tame(player);
            }
            baby.setPersistenceRequired();
        }

        return baby;
    }

    @Override
    public void addAdditionalSaveData(CompoundTag compound) {
        super.addAdditionalSaveData(compound);
        // The item is written only when present; on load a missing key leaves deliveryItem as
        // EMPTY. State and addressee are always written.
        if (!deliveryItem.isEmpty()) {
            compound.put("DeliveryItem", this.deliveryItem.save(this.registryAccess()));
        }
        compound.putString("DeliveryState", this.deliveryState.name());
        compound.putString("TargetPlayerName", this.targetPlayerName);
    }

    @Override
    public void readAdditionalSaveData(CompoundTag compound) {
        super.readAdditionalSaveData(compound);
        if (compound.contains("DeliveryItem")) {
            // Loading goes through the setters so the synced copies match the restored fields.
            this.setDeliveryItem(ItemStack.parseOptional(this.registryAccess(), compound.getCompound("DeliveryItem")));
        }
        if (compound.contains("DeliveryState")) {
            try {
                this.setDeliveryState(DeliveryState.valueOf(compound.getString("DeliveryState")));
            } catch (IllegalArgumentException e) {
                // An unknown saved name falls back to IDLE, so getDeliveryState never has to parse
                // a bad string.
                this.setDeliveryState(DeliveryState.IDLE);
            }
        }
        if (compound.contains("TargetPlayerName")) {
            this.targetPlayerName = compound.getString("TargetPlayerName");
        }
    }

    @Override
    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        // Returning false with no damage dealt makes the raven immune to falling.
        return false;
    }

    private static final RawAnimation SIT = RawAnimation.begin().thenLoop("sitting");
    /**
     * Only the idle clip plays once; the rest loop. The tick timer decides how long the controller
     * keeps asking for it.
     */
    private static final RawAnimation IDLE = RawAnimation.begin().thenPlay("idle");
    private static final RawAnimation FLYING = RawAnimation.begin().thenLoop("flying");
    private static final RawAnimation WALKING = RawAnimation.begin().thenLoop("walking");
    private static final RawAnimation RIDLE = RawAnimation.begin().thenLoop("ridle");

    @Override
    public void registerControllers(AnimatableManager.ControllerRegistrar controllers) {
        // Blends over 5 ticks between clips. Checks run in order: sitting, then airborne, then
        // moving, then the timed idle, then the rest pose.
        controllers.add(new AnimationController(this, "controller", 5, state -> {

            if (this.entityData.get(SITTING)) {
                return state.setAndContinue(SIT);
            }

            if (!this.onGround()) {
                return state.setAndContinue(FLYING);
            }

            // Squared horizontal speed above 1.0E-6 means more than 0.001 blocks per tick.
            if (this.getDeltaMovement().horizontalDistanceSqr() > 1.0E-6) {
                return state.setAndContinue(WALKING);
            }

            // Once the timer reaches nextIdleAt, tick resets it only after the idle animation's
            // length, so this check holds while the animation plays.
            if (this.idleTimer >= this.nextIdleAt) {
                return state.setAndContinue(IDLE);
            }

            return state.setAndContinue(RIDLE);
        }));
    }

    @Override
    public AnimatableInstanceCache getAnimatableInstanceCache() {
        return cache;
    }

    @Override
    public double getTick(Object object) {
        // The entity's tick count serves as the animation clock.
        return this.tickCount;
    }

    @Nullable
    @Override
    protected SoundEvent getAmbientSound() {
        return ModSounds.RAVEN_CAW.get();
    }

    /***
     * TAMING/PLAYER INTERACTION
     */

    private void tryToTame(Player player) {
        // Taming needs a roll of 0 out of three and no cancelling NeoForge tame event. Success
        // stops movement and drops any target. Entity event 7 shows hearts to clients; event 6
        // shows smoke.
        if (this.random.nextInt(3) == 0 && !net.neoforged.neoforge.event.EventHooks.onAnimalTame(this, player)) {
            this.tame(player);
            this.setPersistenceRequired();
            this.navigation.stop();
            this.setTarget(null);
            this.level().broadcastEntityEvent(this, (byte)7);
        } else {
            this.level().broadcastEntityEvent(this, (byte)6);
        }
    }

    /**
     * DELIVERY HELPER METHODS
     */

    public DeliveryState getDeliveryState() {
        // Reads the synced string, so it answers on clients too.
        return DeliveryState.valueOf(this.entityData.get(DELIVERY_STATE_SYNC));
    }

    public void setDeliveryState(DeliveryState state) {
        // Writing the field and the synced name together keeps the server-side checks and client
        // reads consistent.
        this.deliveryState = state;
        this.entityData.set(DELIVERY_STATE_SYNC, state.name());
    }


    @Override
    protected SoundEvent getHurtSound(DamageSource damageSource) {
        return ModSounds.RAVEN_HURT.get();
    }

    @Override
    protected SoundEvent getDeathSound() {
        return ModSounds.RAVEN_DEATH.get();

    }

    /***
     * AI Delivery Item Behavior
     */
    public ItemStack getDeliveryItem() {
        return this.deliveryItem;
    }

    public void setDeliveryItem(ItemStack deliveryItem) {
        // Stores the given stack itself and mirrors it for clients.
        this.deliveryItem = deliveryItem;
        this.entityData.set(HELD_ITEM_SYNC, deliveryItem);
    }

    public void deliveryTeleportTo(final double x, final double y, final double z) {
        // Updates the last-delivery coordinates without raising hasDeliveryPos.
        this.lastDeliveryX = x;
        this.lastDeliveryZ = z;

        teleportTo(x, y, z);

        // re-register with the chunk source after the jump
        if(this.level() instanceof ServerLevel serverLevel){
            serverLevel.getChunkSource().removeEntity(this);
            serverLevel.getChunkSource().addEntity(this);
        }
    }

    public void setLastDeliveryPos(double x, double z) {
        this.lastDeliveryX = x;
        this.lastDeliveryZ = z;
        // The only place that marks the coordinates as valid.
        this.hasDeliveryPos = true;
    }

    public double getLastDeliveryX() { return this.lastDeliveryX; }
    public double getLastDeliveryZ() { return this.lastDeliveryZ; }
    public boolean hasDeliveryPos() { return this.hasDeliveryPos; }
    /**
     * Only the flag drops; the old coordinates stay readable.
     */
    public void clearDeliveryPos() { this.hasDeliveryPos = false; }

    private DeliveryState deliveryState = DeliveryState.IDLE;

    private ItemStack deliveryItem = ItemStack.EMPTY;

    /**
     * An empty string means no addressee.
     */
    private String targetPlayerName = "";

    public String getTargetPlayerName() {
        return this.targetPlayerName;
    }

    public void clearTargetPlayerName() {
        this.targetPlayerName = "";
    }

    public void tryToTeleportToOwner() {

        // This reads the field and not the synced value; setDeliveryState, which loading also goes
        // through, keeps the two in step.
        if (this.deliveryState != DeliveryState.IDLE) {
            return;
        }

        // Lands within 2 blocks of the owner on x and z and up to 2 above. With the owner at (10,
        // 64, 10) and draws of 0.75, 0.5 and 0.25, it goes to (11, 65, 9).
        LivingEntity owner = this.getOwner();
        if (owner != null) {
            double x = owner.getX() + (this.random.nextDouble() - 0.5D) * 4.0D;
            double y = owner.getY() + this.random.nextDouble() * 2.0D;
            double z = owner.getZ() + (this.random.nextDouble() - 0.5D) * 4.0D;
            this.teleportTo(x, y, z);
        }
    }

    /***
     * IDLE Animation Behavior
     */
    int idleTimer = 0;
    /**
     * Tick at which the idle clip starts; rerolled between 200 and 399 after each play.
     */
    int nextIdleAt = 200;
    // The "idle" animation in raven.animation.json lasts one second.
    static final int IDLE_ANIMATION_TICKS = 20;

    @Override
    public void tick() {
        super.tick();

        // Ticking runs on both sides, so the client's timer drives the animation choice. With
        // nextIdleAt 250, idle plays from tick 250 through 269, and at 270 the timer resets with a
        // new threshold.
        this.idleTimer++;

        if (this.idleTimer >= nextIdleAt + IDLE_ANIMATION_TICKS) {
            this.idleTimer = 0;
            this.nextIdleAt = 200 + this.random.nextInt(200);
        }
    }

    public ItemStack getHeldItemSync() {
        // Client-visible copy of the carried item.
        return this.entityData.get(HELD_ITEM_SYNC);
    }

    @Override
    public ResourceKey<LootTable> getDefaultLootTable() {
        // Drops come from the ravens:entities/raven loot table.
        return ResourceKey.create(Registries.LOOT_TABLE,
                ResourceLocation.fromNamespaceAndPath("ravens", "entities/raven"));
    }

    @Override
    public void die(DamageSource damageSource) {
        super.die(damageSource);
        // A carried item drops on death in addition to normal loot.
        if (!this.deliveryItem.isEmpty()) {
            this.spawnAtLocation(this.deliveryItem);
        }
    }

    @Override
    public boolean requiresCustomPersistence() {
        // Tamed ravens stay loaded even without an explicit persistence flag.
        return super.requiresCustomPersistence() || this.isTame();
    }
}
