// Stand-in for Minecraft's LivingEntity: attributes, health, hurt and death with its loot table.
package net.minecraft.world.entity;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import java.util.Objects;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSource;
import net.minecraft.world.entity.ai.attributes.AttributeSupplier;
import net.minecraft.world.entity.ai.attributes.Attributes;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.storage.loot.LootTable;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;

public abstract class LivingEntity extends Entity {
    private final AttributeSupplier attributes;
    private float health;

    protected LivingEntity(EntityType<? extends LivingEntity> type, Level level) {
        super(type, level);
        attributes = Objects.requireNonNull(EntityAttributeCreationEvent.getSupplier(type), () -> "No attributes for " + type);
        health = (float) getAttributeValue(Attributes.MAX_HEALTH);
    }

    public static AttributeSupplier.Builder createLivingAttributes() {
        return new AttributeSupplier.Builder().add(Attributes.MAX_HEALTH, 20);
    }

    public double getAttributeValue(Attributes attribute) {
        return attributes.getValue(attribute);
    }

    public float getHealth() {
        return health;
    }

    public boolean hurt(DamageSource source, float amount) {
        // Subtracts straight away and always returns true; Minecraft skips hits during
        // invulnerability, applies armour and can return false.
        health = Math.max(0, health - amount);
        playSound(getHurtSound(source));
        if (health <= 0) {
            playSound(getDeathSound());
            die(source);
        }
        return true;
    }

    public boolean causeFallDamage(float fallDistance, float multiplier, DamageSource source) {
        // Applies no damage here; Minecraft damages by fall distance and multiplier.
        return true;
    }

    protected void playSound(SoundEvent sound) {
        if (sound != null) {
            // Fixed volume, pitch and source; Minecraft varies pitch and uses the entity's sound
            // source.
            level().playSound(null, getX(), getY(), getZ(), sound, SoundSource.NEUTRAL, 1.0f, 1.0f);
        }
    }

    protected SoundEvent getHurtSound(DamageSource source) {
        return null;
    }

    protected SoundEvent getDeathSound() {
        return null;
    }

    public ResourceKey<LootTable> getDefaultLootTable() {
        return null;
    }

    public void die(DamageSource source) {
        ResourceLocation table = getDefaultLootTable().location();
        JsonObject loot = ResourceManager.readJson("data/" + table.namespace() + "/loot_table/" + table.path() + ".json");
        // Drops one item per entry of every pool, ignoring rolls, weights, conditions and
        // functions that Minecraft applies.
        for (JsonElement pool : loot.getAsJsonArray("pools")) {
            for (JsonElement entry : pool.getAsJsonObject().getAsJsonArray("entries")) {
                String[] id = entry.getAsJsonObject().get("name").getAsString().split(":", 2);
                spawnAtLocation(new ItemStack(BuiltInRegistries.ITEM.get(ResourceLocation.fromNamespaceAndPath(id[0], id[1]))));
            }
        }
        // Removed at once; Minecraft keeps a dead entity for its death animation.
        discard();
    }
}
