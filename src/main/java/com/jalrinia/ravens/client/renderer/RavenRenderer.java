package com.jalrinia.ravens.client.renderer;

import com.jalrinia.ravens.client.model.RavenModel;
import com.jalrinia.ravens.entity.Raven;

import net.minecraft.client.renderer.entity.EntityRendererProvider;

import software.bernie.geckolib.renderer.GeoEntityRenderer;

/**
 * Draws the raven with its GeckoLib model, and the carried item on its beak through the held
 * item layer.
 */
public class RavenRenderer extends GeoEntityRenderer<Raven> {

    public RavenRenderer(EntityRendererProvider.Context context) {
        super(context, new RavenModel());
        // GeckoLib draws layers after the model, so the item line always follows the model line in
        // a frame.
        addRenderLayer(new RavenHeldItemLayer(this));
    }
}
