/*
 * GeckoLib model for the raven that resolves its geometry, texture and animation files under the
 * ravens namespace. Every path is fixed, so each raven instance uses the same three resources
 * whatever its state.
 */
package com.jalrinia.ravens.client.model;

import com.jalrinia.ravens.Ravens;
import com.jalrinia.ravens.entity.Raven;

import net.minecraft.resources.ResourceLocation;

import software.bernie.geckolib.model.GeoModel;

public class RavenModel extends GeoModel<Raven>{
    @Override
    public ResourceLocation getModelResource(Raven raven) {
        return ResourceLocation.fromNamespaceAndPath(Ravens.MODID, "geo/raven.geo.json");
    }

    @Override
    public ResourceLocation getTextureResource(Raven raven) {
        return ResourceLocation.fromNamespaceAndPath(Ravens.MODID, "textures/entity/raven.png");
    }

    @Override
    public ResourceLocation getAnimationResource(Raven raven) {
        return ResourceLocation.fromNamespaceAndPath(Ravens.MODID, "animations/raven.animation.json");
    }
}
