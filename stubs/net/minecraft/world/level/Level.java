// Stand-in for Minecraft's Level: a flat world of entities and players, with sounds and entity events logged.
package net.minecraft.world.level;

import com.mojang.logging.LogUtils;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;
import net.minecraft.server.MinecraftServer;
import net.minecraft.sounds.SoundEvent;
import net.minecraft.sounds.SoundSource;
import net.minecraft.world.damagesource.DamageSources;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.levelgen.Heightmap;
import org.slf4j.Logger;

public abstract class Level {
    protected static final Logger LOGGER = LogUtils.getLogger();
    public final boolean isClientSide;
    private final int groundHeight;
    private final List<Entity> entities = new ArrayList<>();
    private final List<Player> players = new ArrayList<>();

    protected Level(boolean isClientSide, int groundHeight) {
        this.isClientSide = isClientSide;
        this.groundHeight = groundHeight;
    }

    public MinecraftServer getServer() {
        return null;
    }

    public int getGroundHeight() {
        return groundHeight;
    }

    public int getHeight(Heightmap.Types type, int x, int z) {
        // Ignores type and coordinates; Minecraft reads that column's heightmap.
        return groundHeight;
    }

    public List<Entity> getEntities() {
        return entities;
    }

    public List<Player> players() {
        return players;
    }

    public Player getPlayerByUUID(UUID uuid) {
        return players.stream().filter(p -> p.getUUID().equals(uuid)).findFirst().orElse(null);
    }

    public boolean addFreshEntity(Entity entity) {
        // Adds duplicates too; Minecraft's ServerLevel refuses an entity whose UUID is already
        // present.
        return entities.add(entity);
    }

    public void removeEntity(Entity entity) {
        entities.remove(entity);
    }

    public void tick() {
        for (Entity entity : List.copyOf(entities)) {
            if (!entity.isRemoved()) {
                entity.tick();
            }
        }
    }

    public DamageSources damageSources() {
        return new DamageSources();
    }

    public void playSound(Player except, double x, double y, double z, SoundEvent sound, SoundSource source, float volume, float pitch) {
        // Only logs; Minecraft plays the sound to nearby players.
        LOGGER.info("sound {} at ({}, {}, {})", sound.location(), (int) x, (int) y, (int) z);
    }

    public void broadcastEntityEvent(Entity entity, byte event) {
        LOGGER.info("entity event {} for {} at ({}, {}, {})", event, entity.getType(), (int) entity.getX(), (int) entity.getY(), (int) entity.getZ());
    }
}
