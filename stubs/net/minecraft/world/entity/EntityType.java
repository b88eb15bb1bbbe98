// Stand-in for Minecraft's EntityType: makes its entities from the factory it was built with.
package net.minecraft.world.entity;

import net.minecraft.world.entity.player.Player;
import net.minecraft.world.level.Level;

public class EntityType<T extends Entity> {
    /**
     * Built with no factory, so create throws here; Minecraft's PLAYER.create gives null.
     */
    public static final EntityType<Player> PLAYER = new EntityType<>(null, "minecraft:player");
    private final EntityFactory<T> factory;
    private final String id;

    private EntityType(EntityFactory<T> factory, String id) {
        this.factory = factory;
        this.id = id;
    }

    public T create(Level level) {
        return factory.create(this, level);
    }

    @Override
    public String toString() {
        return id;
    }

    public interface EntityFactory<T extends Entity> {
        T create(EntityType<T> type, Level level);
    }

    public static class Builder<T extends Entity> {
        private final EntityFactory<T> factory;

        private Builder(EntityFactory<T> factory) {
            this.factory = factory;
        }

        public static <T extends Entity> Builder<T> of(EntityFactory<T> factory, MobCategory category) {
            // Ignores category, and sized and clientTrackingRange below drop their values.
            return new Builder<>(factory);
        }

        public Builder<T> sized(float width, float height) {
            return this;
        }

        public Builder<T> clientTrackingRange(int range) {
            return this;
        }

        public EntityType<T> build(String id) {
            return new EntityType<>(factory, id);
        }
    }
}
