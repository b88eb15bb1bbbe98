// Stand-in for Minecraft's LootTable: the host reads loot tables from data/ when an entity dies.
package net.minecraft.world.level.storage.loot;

public class LootTable {
}
