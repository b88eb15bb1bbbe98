// Stand-in for Minecraft's PlayerList: the players online, each also in its level.
package net.minecraft.server.players;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.server.level.ServerPlayer;

public class PlayerList {
    private final List<ServerPlayer> players = new ArrayList<>();

    public void add(ServerPlayer player) {
        players.add(player);
        player.level().players().add(player);
    }

    public void remove(ServerPlayer player) {
        players.remove(player);
        player.level().players().remove(player);
    }

    public ServerPlayer getPlayerByName(String name) {
        // Matches case-sensitively, whereas Minecraft ignores case.
        return players.stream().filter(p -> p.getName().getString().equals(name)).findFirst().orElse(null);
    }
}
