/*
 * Renders the raven's held item at its beak bone through GeckoLib's block-and-item layer,
 * shrinking and rotating the stack before the base class draws it.
 */
package com.jalrinia.ravens.client.renderer;

import com.mojang.blaze3d.vertex.PoseStack;
import com.mojang.math.Axis;
import com.jalrinia.ravens.entity.Raven;

import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.world.item.ItemStack;

import software.bernie.geckolib.cache.object.GeoBone;
import software.bernie.geckolib.renderer.GeoRenderer;
import software.bernie.geckolib.renderer.layer.BlockAndItemGeoLayer;

public class RavenHeldItemLayer extends BlockAndItemGeoLayer<Raven> {

    public RavenHeldItemLayer(GeoRenderer<Raven> renderer) {
        super(renderer);
    }

    @Override
    protected ItemStack getStackForBone(GeoBone bone, Raven animatable) {
        // The held item is rendered on the beak bone
        if (bone.getName().equals("beak")) {
            // Bones are matched by exact name, so renaming the beak bone in the model file stops
            // the item from appearing.
            return animatable.getHeldItemSync();
        }

        return super.getStackForBone(bone, animatable);
    }

    @Override
    protected void renderStackForBone(PoseStack poseStack, GeoBone bone, ItemStack stack, Raven animatable,
            MultiBufferSource bufferSource, float partialTick, int packedLight, int packedOverlay) {
        // Push and pop bracket the scale and rotation so they stay local to this stack and do not
        // leak into later bones or layers.
        poseStack.pushPose();

        // Shrinks the stack to 40 percent on every axis, then turns it minus 90 degrees about the
        // X axis before the base class draws it.
        poseStack.scale(0.4f, 0.4f, 0.4f);
        poseStack.mulPose(Axis.XP.rotationDegrees(-90));
        
        super.renderStackForBone(poseStack, bone, stack, animatable, bufferSource, partialTick, packedLight, packedOverlay);
        poseStack.popPose();
    }
}
