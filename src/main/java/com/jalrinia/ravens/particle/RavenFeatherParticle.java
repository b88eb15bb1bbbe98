/*
 * Defines a client-side feather particle that falls under light gravity, spins at a steady rate
 * and fades out during the second half of its 40-tick life. Provider is the factory the particle
 * engine calls: it builds each feather from the spawn position and velocity, then gives it a
 * sprite from the registered sprite set.
 */
package com.jalrinia.ravens.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.ParticleRenderType;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.client.particle.TextureSheetParticle;
import net.minecraft.core.particles.SimpleParticleType;

import org.jetbrains.annotations.Nullable;

public class RavenFeatherParticle extends TextureSheetParticle {

    protected RavenFeatherParticle(ClientLevel level, double x, double y, double z, double speedx, double speedy, double speedz) {
        super(level, x, y, z, speedx, speedy, speedz);
        // With alpha falling by 0.1 per tick after age 20, the feather is nearly invisible around
        // age 30, ten ticks before this lifetime removes it.
        this.lifetime = 40;
        this.hasPhysics = true;
        this.quadSize = 0.3f;
        this.gravity = 0.1f;
        this.friction = 0.8f;
        this.alpha = 1.0f;
        // A random starting angle between 0 and 2π keeps feathers from looking alike; copying it
        // to oRoll stops the first frame from spinning in from zero.
        this.roll = random.nextFloat() * ((float) Math.PI) * 2;
        this.oRoll = this.roll;
    }

    @Override
    public void tick() {
        super.tick();
        // Storing the previous angle before adding 0.1 radians lets the renderer blend smoothly
        // between ticks.
        this.oRoll = this.roll;
        this.roll += 0.1f;

        if (this.age > 20 && this.alpha > 0.0f) {
            this.alpha -= 0.1f;
        }
    }

    @Override
    public ParticleRenderType getRenderType() {
        return ParticleRenderType.PARTICLE_SHEET_TRANSLUCENT;
    }

    public static class Provider implements ParticleProvider<SimpleParticleType> {
        private final SpriteSet sprites;

        public Provider(SpriteSet sprites) {
            this.sprites = sprites;
        }

        @Nullable
        @Override
        public Particle createParticle(SimpleParticleType type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
            RavenFeatherParticle feather = new RavenFeatherParticle(level, x, y, z, xSpeed, ySpeed, zSpeed);
            // pickSprite assigns a random sprite from the set.
            feather.pickSprite(this.sprites);
            return feather;
        }
    }
}
