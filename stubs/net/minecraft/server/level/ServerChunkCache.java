// Stand-in for Minecraft's ServerChunkCache: every entity in the level stays tracked.
package net.minecraft.server.level;

import net.minecraft.world.entity.Entity;

public class ServerChunkCache {
    public void removeEntity(Entity entity) {
    }

    public void addEntity(Entity entity) {
    }
}
