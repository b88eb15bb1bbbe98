// Stand-in for Minecraft's SpriteSet: the textures a particle picks from.
package net.minecraft.client.particle;

import java.util.List;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.util.RandomSource;

public record SpriteSet(List<ResourceLocation> textures) {
    public ResourceLocation get(RandomSource random) {
        return textures.get(random.nextInt(textures.size()));
    }
}
