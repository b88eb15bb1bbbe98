// Stand-in for GeckoLib's BlockAndItemGeoLayer: draws the stack that it chooses for a bone.
package software.bernie.geckolib.renderer.layer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.logging.LogUtils;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemStack;
import org.slf4j.Logger;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoRenderer;

public class BlockAndItemGeoLayer<T extends GeoAnimatable> extends GeoRenderLayer<T> {
    private static final Logger LOGGER = LogUtils.getLogger();

    public BlockAndItemGeoLayer(GeoRenderer<T> renderer) {
        super(renderer);
    }

    /**
     * The default is EMPTY here but null in GeckoLib, which also draws blocks chosen by
     * getBlockForBone.
     */
    protected ItemStack getStackForBone(GeoBone bone, T animatable) {
        return ItemStack.EMPTY;
    }

    @Override
    public void renderForBone(PoseStack poseStack, T animatable, GeoBone bone, MultiBufferSource bufferSource, float partialTick, int packedLight, int packedOverlay) {
        ItemStack stack = getStackForBone(bone, animatable);
        if (!stack.isEmpty()) {
            renderStackForBone(poseStack, bone, stack, animatable, bufferSource, partialTick, packedLight, packedOverlay);
        }
    }

    /**
     * Records a text line instead of rendering the item at the bone.
     */
    protected void renderStackForBone(PoseStack poseStack, GeoBone bone, ItemStack stack, T animatable, MultiBufferSource bufferSource, float partialTick, int packedLight, int packedOverlay) {
        String drawing = "item " + stack.getHoverName().getString() + " on bone " + bone.getName();
        LOGGER.info(drawing);
        bufferSource.drawn.add(drawing);
    }
}
