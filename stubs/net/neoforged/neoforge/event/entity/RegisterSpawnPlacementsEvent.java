// Stand-in for NeoForge's RegisterSpawnPlacementsEvent: records each registered placement.
package net.neoforged.neoforge.event.entity;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.entity.EntityType;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.level.Level;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.Event;

public class RegisterSpawnPlacementsEvent extends Event {
    public final List<Placement> placements = new ArrayList<>();

    public <T extends Entity> void register(EntityType<T> type, SpawnPlacementTypes placementType, Heightmap.Types heightmap, SpawnPredicate<T> predicate, Operation operation) {
        placements.add(new Placement(type, placementType, heightmap, predicate, operation));
    }

    public record Placement(EntityType<?> type, SpawnPlacementTypes placementType, Heightmap.Types heightmap, SpawnPredicate<?> predicate, Operation operation) {
    }

    public interface SpawnPredicate<T extends Entity> {
        boolean test(EntityType<T> type, Level level);
    }

    /**
     * Only REPLACE exists here; NeoForge also has AND and OR to combine with an existing
     * predicate.
     */
    public enum Operation { REPLACE }
}
