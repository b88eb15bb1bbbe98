// Stand-in for Minecraft's Heightmap: its types only, as the world is flat.
package net.minecraft.world.level.levelgen;

public class Heightmap {
    public enum Types { MOTION_BLOCKING, MOTION_BLOCKING_NO_LEAVES }
}
