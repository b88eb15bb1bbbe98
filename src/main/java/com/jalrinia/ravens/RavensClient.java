/*
 * Client-only entry point. The constructor adds a config screen built by ConfigurationScreen for
 * the mod's settings. Static listeners found through @EventBusSubscriber attach the raven renderer
 * during client setup and register the feather particle's sprite-based provider when particle
 * providers are registered.
 */
package com.jalrinia.ravens;

import com.jalrinia.ravens.client.renderer.RavenRenderer;
import com.jalrinia.ravens.particle.RavenFeatherParticle;
import com.jalrinia.ravens.registry.ModEntities;
import com.jalrinia.ravens.registry.ModParticles;

import net.minecraft.client.Minecraft;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.neoforged.api.distmarker.Dist;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.client.gui.ConfigurationScreen;
import net.neoforged.neoforge.client.gui.IConfigScreenFactory;

@Mod(value = Ravens.MODID, dist = Dist.CLIENT)
@EventBusSubscriber(modid = Ravens.MODID, value = Dist.CLIENT)
public class RavensClient {

    public RavensClient(ModContainer container) {
        container.registerExtensionPoint(IConfigScreenFactory.class, ConfigurationScreen::new);
    }

    @SubscribeEvent
    static void onClientSetup(FMLClientSetupEvent event) {
        Ravens.LOGGER.info("HELLO FROM CLIENT SETUP");
        Ravens.LOGGER.info("MINECRAFT NAME >> {}", Minecraft.getInstance().getUser().getName());
        
        // Binds the raven entity type to a RavenRenderer factory, so raven entities are drawn with
        // it.
        EntityRenderers.register(ModEntities.RAVEN.get(), RavenRenderer::new);
    }

    @SubscribeEvent
    public static void registerParticles(RegisterParticleProvidersEvent event) {
        // registerSpriteSet hands the provider the particle's sprite set, which is loaded from its
        // resources.
        event.registerSpriteSet(ModParticles.RAVEN_FEATHER.get(), RavenFeatherParticle.Provider::new);
    }
}
