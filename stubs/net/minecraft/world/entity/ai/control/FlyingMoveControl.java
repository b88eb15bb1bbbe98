// Stand-in for Minecraft's FlyingMoveControl: the navigation moves the mob itself.
package net.minecraft.world.entity.ai.control;

import net.minecraft.world.entity.Mob;

public class FlyingMoveControl {
    public FlyingMoveControl(Mob mob, int maxTurn, boolean hoversInPlace) {
    }
}
