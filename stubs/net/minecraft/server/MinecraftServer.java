// Stand-in for Minecraft's server: one flat level and its players.
package net.minecraft.server;

import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.players.PlayerList;

public class MinecraftServer {
    private final ServerLevel overworld;
    private final PlayerList playerList = new PlayerList();

    public MinecraftServer(int groundHeight) {
        overworld = new ServerLevel(this, groundHeight);
    }

    public ServerLevel overworld() {
        return overworld;
    }

    public PlayerList getPlayerList() {
        return playerList;
    }
}
