// Stand-in for Minecraft's TextureSheetParticle: a quad showing one sprite of its set.
package net.minecraft.client.particle;

import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.resources.ResourceLocation;

public abstract class TextureSheetParticle extends Particle {
    protected float quadSize;
    public ResourceLocation sprite;

    protected TextureSheetParticle(ClientLevel level, double x, double y, double z, double xd, double yd, double zd) {
        super(level, x, y, z, xd, yd, zd);
    }

    public void pickSprite(SpriteSet sprites) {
        sprite = sprites.get(random);
    }
}
