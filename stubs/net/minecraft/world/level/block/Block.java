// Stand-in for Minecraft's Block: the stand-in world has no blocks.
package net.minecraft.world.level.block;

public class Block {
}
