/*
 * Acts as the mod entry point that wires up the registries and event listeners when the loader
 * constructs the mod. Static deferred registers hold entries until the constructor attaches them
 * to the mod event bus, along with the registers from ModEntities, ModSounds, ModItems and
 * ModParticles. Mod-bus listeners then supply raven attributes, add items to vanilla creative tabs
 * and set spawn placement. The instance itself joins the game bus for the server-starting log.
 */
package com.jalrinia.ravens;

import com.mojang.logging.LogUtils;
import com.jalrinia.ravens.entity.Raven;
import com.jalrinia.ravens.registry.ModEntities;
import com.jalrinia.ravens.registry.ModItems;
import com.jalrinia.ravens.registry.ModParticles;
import com.jalrinia.ravens.registry.ModSounds;

import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.world.entity.Mob;
import net.minecraft.world.entity.SpawnPlacementTypes;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.Items;
import net.minecraft.world.level.levelgen.Heightmap;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.DeferredHolder;
import net.neoforged.neoforge.registries.DeferredRegister;

import org.slf4j.Logger;

@Mod(Ravens.MODID)
public class Ravens {
    public static final String MODID = "ravens";
    public static final Logger LOGGER = LogUtils.getLogger();
    
    public static final DeferredRegister.Items ITEMS = DeferredRegister.createItems(MODID);
    public static final DeferredRegister.Blocks BLOCKS = DeferredRegister.createBlocks(MODID);
    public static final DeferredRegister<CreativeModeTab> CREATIVE_MODE_TABS = DeferredRegister.create(Registries.CREATIVE_MODE_TAB, MODID);

    /**
     * The mod's own tab lists the raven feather and the spawn egg; they are also put into vanilla
     * tabs further down.
     */
    public static final DeferredHolder<CreativeModeTab, CreativeModeTab> RAVENS_TAB = CREATIVE_MODE_TABS.register("ravens_tab", () -> CreativeModeTab.builder().title(Component.translatable("itemGroup.ravens")).withTabsBefore(CreativeModeTabs.COMBAT).icon(() -> Items.FEATHER.getDefaultInstance()).displayItems((parameters, output) -> {
        // Runs lazily when the tab contents are built, after registration, so calling get() on the
        // item holders is valid here.
        output.accept(ModItems.RAVEN_FEATHER.get());
        output.accept(ModItems.RAVEN_SPAWN_EGG.get());
    }).build());

    /**
     * The loader supplies the mod event bus and container; the register calls must run here,
     * before the registry events fire, or their entries are never added.
     */
    public Ravens(IEventBus modEventBus, ModContainer modContainer) {
        modEventBus.addListener(this::commonSetup);

        modContainer.registerConfig(ModConfig.Type.COMMON, Config.SPEC);

        ITEMS.register(modEventBus);

        BLOCKS.register(modEventBus);

        CREATIVE_MODE_TABS.register(modEventBus);

        ModEntities.register(modEventBus);
        ModSounds.register(modEventBus);
        // ModItems keeps its own item register, separate from ITEMS above, so it needs its own
        // attachment to the bus.
        ModItems.ITEMS.register(modEventBus);
        ModParticles.register(modEventBus);

        // A living entity type needs an attribute map before it can be created; this supplies the
        // raven's map from Raven.createAttributes.
        modEventBus.addListener((EntityAttributeCreationEvent event) -> {
            event.put(ModEntities.RAVEN.get(), Raven.createAttributes().build());
        });

        // Add the mod's items to the vanilla creative tabs
        modEventBus.addListener((BuildCreativeModeTabContentsEvent event) -> {
            // The event fires once per tab; ResourceKey instances are interned, so identity
            // comparison matches the vanilla tab keys.
            if (event.getTabKey() == CreativeModeTabs.SPAWN_EGGS)
                event.accept(ModItems.RAVEN_SPAWN_EGG.get());

            if (event.getTabKey() == CreativeModeTabs.INGREDIENTS)
                event.accept(ModItems.RAVEN_FEATHER.get());
        });

        modEventBus.addListener((RegisterSpawnPlacementsEvent event) -> {
            // REPLACE overrides any placement already registered for the raven, so its spawns use
            // ground placement on the motion-blocking heightmap with the generic mob spawn rule.
            event.register(
                    ModEntities.RAVEN.get(),
                    SpawnPlacementTypes.ON_GROUND,
                    Heightmap.Types.MOTION_BLOCKING,
                    Mob::checkMobSpawnRules,
                    RegisterSpawnPlacementsEvent.Operation.REPLACE);
        });

        // Needed so the non-static @SubscribeEvent method below reaches the game bus; commonSetup
        // goes through the mod bus instead.
        NeoForge.EVENT_BUS.register(this);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        LOGGER.info("Ravens mod loaded.");
    }

    @SubscribeEvent
    public void onServerStarting(ServerStartingEvent event) {
        LOGGER.info("Ravens mod: server starting.");
    }
}
