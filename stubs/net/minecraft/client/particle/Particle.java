// Stand-in for Minecraft's Particle: ages each tick, falls under gravity, slows by friction, removed at its lifetime.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.util.RandomSource;

public abstract class Particle {
    protected final ClientLevel level;
    protected final RandomSource random = RandomSource.create();
    public double x, y, z;
    protected double xd, yd, zd;
    /**
     * The lifetime is fixed at 60 here, whereas Minecraft's Particle gives each particle a random
     * lifetime.
     */
    protected int age, lifetime = 60;
    protected boolean hasPhysics = true;
    protected float gravity, friction = 0.98f;
    public float alpha = 1.0f, roll, oRoll;
    private boolean removed;

    protected Particle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        this.level = level;
        this.x = x;
        this.y = y;
        this.z = z;
        this.xd = xd;
        this.yd = yd;
        this.zd = zd;
    }

    public void tick() {
        // The pre-increment removes the particle on the tick its age reaches the lifetime. This is
        // one tick sooner than Minecraft, which checks age before incrementing it.
        if (++age >= lifetime) {
            removed = true;
            return;
        }
        yd -= 0.04 * gravity;
        // The particle moves straight by its velocity, with no collision, and hasPhysics is
        // ignored. Minecraft moves it through move, which stops at blocks.
        x += xd;
        y += yd;
        z += zd;
        xd *= friction;
        yd *= friction;
        zd *= friction;
    }

    public boolean isAlive() {
        return !removed;
    }

    public abstract ParticleRenderType getRenderType();
}
