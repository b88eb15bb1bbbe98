// Stand-in for GeckoLib's GeoRenderLayer: drawn for every bone of its renderer's model.
package software.bernie.geckolib.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import net.minecraft.client.renderer.MultiBufferSource;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoRenderer;

public abstract class GeoRenderLayer<T extends GeoAnimatable> {
    /**
     * Drops the renderer; GeckoLib keeps it for getRenderer.
     */
    protected GeoRenderLayer(GeoRenderer<T> renderer) {
    }

    public void renderForBone(PoseStack poseStack, T animatable, GeoBone bone, MultiBufferSource bufferSource, float partialTick, int packedLight, int packedOverlay) {
    }
}
