// Stand-in for Minecraft's DamageSources.
package net.minecraft.world.damagesource;

public class DamageSources {
    public DamageSource generic() {
        return new DamageSource("generic");
    }
}
