// Stand-in for Minecraft's ServerLevel: the server's level, with particles logged.
package net.minecraft.server.level;

import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.server.MinecraftServer;
import net.minecraft.world.level.Level;

public class ServerLevel extends Level {
    private final MinecraftServer server;
    private final ServerChunkCache chunkSource = new ServerChunkCache();

    public ServerLevel(MinecraftServer server, int groundHeight) {
        super(false, groundHeight);
        this.server = server;
    }

    @Override
    public MinecraftServer getServer() {
        return server;
    }

    public ServerChunkCache getChunkSource() {
        return chunkSource;
    }

    public int sendParticles(ParticleType<?> type, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        // Only logs and returns count, whereas Minecraft sends packets and returns how many
        // players received them.
        LOGGER.info("particles {} x{} at ({}, {}, {})", BuiltInRegistries.PARTICLE_TYPE.getKey(type), count, (int) x, (int) y, (int) z);
        return count;
    }

    public boolean sendParticles(ServerPlayer player, ParticleType<?> type, boolean longDistance, double x, double y, double z, int count, double xDist, double yDist, double zDist, double speed) {
        // Ignores player and longDistance.
        return sendParticles(type, x, y, z, count, xDist, yDist, zDist, speed) > 0;
    }
}
