// Stand-in for NeoForge's AnimalTameEvent: posted on the game bus before an animal is tamed; cancelling stops it.
package net.neoforged.neoforge.event.entity.living;

import net.minecraft.world.entity.animal.Animal;
import net.minecraft.world.entity.player.Player;
import net.neoforged.bus.api.Event;
import net.neoforged.bus.api.ICancellableEvent;

public class AnimalTameEvent extends Event implements ICancellableEvent {
    /**
     * Keeps neither argument, unlike NeoForge.
     */
    public AnimalTameEvent(Animal animal, Player tamer) {
    }
}
