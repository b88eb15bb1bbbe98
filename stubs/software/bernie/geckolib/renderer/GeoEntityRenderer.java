// Stand-in for GeckoLib's GeoEntityRenderer: reads the model's files, runs the controllers and draws every layer on every bone.
package software.bernie.geckolib.renderer;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.logging.LogUtils;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRenderer;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.minecraft.world.entity.Entity;
import org.slf4j.Logger;
import software.bernie.geckolib.animatable.GeoAnimatable;
import software.bernie.geckolib.animation.AnimationController;
import software.bernie.geckolib.animation.RawAnimation;
import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.model.GeoModel;
import software.bernie.geckolib.renderer.layer.GeoRenderLayer;

public class GeoEntityRenderer<T extends Entity & GeoAnimatable> extends EntityRenderer<T> implements GeoRenderer<T> {
    private static final Logger LOGGER = LogUtils.getLogger();
    private final GeoModel<T> model;
    private final List<GeoRenderLayer<T>> layers = new ArrayList<>();

    public GeoEntityRenderer(EntityRendererProvider.Context context, GeoModel<T> model) {
        this.model = model;
    }

    public GeoEntityRenderer<T> addRenderLayer(GeoRenderLayer<T> layer) {
        layers.add(layer);
        return this;
    }

    @Override
    public void render(T entity, float entityYaw, float partialTick, PoseStack poseStack, MultiBufferSource bufferSource, int packedLight) {
        List<GeoBone> bones = new ArrayList<>();
        // Re-reads the geometry file every frame; GeckoLib bakes models once per resource reload.
        for (JsonElement geometry : ResourceManager.readJson(asset(model.getModelResource(entity))).getAsJsonArray("minecraft:geometry")) {
            for (JsonElement bone : geometry.getAsJsonObject().getAsJsonArray("bones")) {
                bones.add(new GeoBone(bone.getAsJsonObject().get("name").getAsString()));
            }
        }
        // The texture lookup's result goes unused; GeckoLib binds the texture for drawing.
        ResourceManager.find(asset(model.getTextureResource(entity)));
        JsonObject animations = ResourceManager.readJson(asset(model.getAnimationResource(entity))).getAsJsonObject("animations");
        for (AnimationController<?> controller : entity.getAnimatableInstanceCache().getManager().getAnimationControllers().values()) {
            controller.process();
            for (RawAnimation.Stage stage : controller.getCurrentRawAnimation().getAnimationStages()) {
                if (!animations.has(stage.animationName())) {
                    // Throws on a missing animation, where GeckoLib logs a warning instead.
                    throw new IllegalStateException("Missing animation " + stage.animationName());
                }
                String drawing = "model " + model.getModelResource(entity) + " in animation " + stage.animationName();
                LOGGER.info(drawing);
                // Records a text line instead of drawing vertices.
                bufferSource.drawn.add(drawing);
            }
        }
        for (GeoRenderLayer<T> layer : layers) {
            for (GeoBone bone : bones) {
                // Overlay is always 0 here; GeckoLib passes the entity's packed overlay.
                layer.renderForBone(poseStack, entity, bone, bufferSource, partialTick, packedLight, 0);
            }
        }
    }

    private static String asset(ResourceLocation location) {
        return "assets/" + location.namespace() + "/" + location.path();
    }
}
