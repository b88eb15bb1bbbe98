/*
 * Boots the mod and checks that loading bound everything. The checks cover the sound and particle
 * registers and the mod's tab, entity attributes, the raven's spawn placement and the config
 * screen. They also cover which creative tabs hold which items, and reading the teleport distance
 * from the config file in the game directory.
 */
package com.jalrinia.ravens;

import static org.junit.jupiter.api.Assertions.*;

import com.jalrinia.ravens.example.RavensExample;
import com.jalrinia.ravens.registry.ModEntities;
import com.jalrinia.ravens.registry.ModItems;
import com.jalrinia.ravens.registry.ModParticles;
import com.jalrinia.ravens.registry.ModSounds;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.List;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import org.junit.jupiter.api.Test;
import org.junit.jupiter.api.io.TempDir;

class LoadingTest {
    @Test
    void bindsEveryRegisterAndHook() {
        RavensExample host = RavensExample.boot();
        List.of(ModSounds.RAVEN_CAW, ModSounds.RAVEN_HURT, ModSounds.RAVEN_DEATH, ModParticles.RAVEN_FEATHER, Ravens.RAVENS_TAB).forEach(holder -> assertNotNull(holder.get()));
        // A newly spawned raven has full health. A value of 8 shows that the attribute event was
        // handled.
        assertEquals(8, host.spawnRaven(0, 0).getHealth());
        // The raven's placement is the first one registered, and it replaces any existing rule.
        RegisterSpawnPlacementsEvent.Placement placement = host.spawnPlacements.placements.get(0);
        assertEquals(List.of(ModEntities.RAVEN.get(), SpawnPlacementTypes.ON_GROUND, Heightmap.Types.MOTION_BLOCKING, RegisterSpawnPlacementsEvent.Operation.REPLACE),
                List.of(placement.type(), placement.placementType(), placement.heightmap(), placement.operation()));
        // The container carries a config screen factory.
        assertTrue(host.container.getCustomExtension(IConfigScreenFactory.class).isPresent());
    }

    @Test
    void putsItemsInTheirTabs() {
        RavensExample host = RavensExample.boot();
        assertEquals(List.of(ModItems.RAVEN_SPAWN_EGG.get()), host.tabContents.get(CreativeModeTabs.SPAWN_EGGS).getItems());
        assertEquals(List.of(ModItems.RAVEN_FEATHER.get()), host.tabContents.get(CreativeModeTabs.INGREDIENTS).getItems());
        // Tabs that the mod does not fill stay empty.
        assertEquals(List.of(), host.tabContents.get(CreativeModeTabs.COMBAT).getItems());
        // The mod's own tab lists the feather before the spawn egg.
        assertEquals(List.of(ModItems.RAVEN_FEATHER.get(), ModItems.RAVEN_SPAWN_EGG.get()), Ravens.RAVENS_TAB.get().getDisplayItems());
    }

    @Test
    void readsTeleportDistanceFromConfigFile(@TempDir Path gameDir) throws Exception {
        RavensExample.boot(gameDir);
        // With no config file, the default of 64 applies.
        assertEquals(64, Config.RAVEN_TELEPORT_DISTANCE.get());
        Path file = Files.createDirectories(gameDir.resolve("config")).resolve("ravens-common.toml");
        Files.writeString(file, "# distances\nravenTeleportDistance = 100\n");
        RavensExample.boot(gameDir);
        // Each boot reads the file again, so the value 100 written above is picked up.
        assertEquals(100, Config.RAVEN_TELEPORT_DISTANCE.get());
        Files.writeString(file, "ravenTeleportDistance = 39\n");
        RavensExample.boot(gameDir);
        // 39 is below the range floor of 40, so the value falls back to the default of 64.
        assertEquals(64, Config.RAVEN_TELEPORT_DISTANCE.get());
    }
}
