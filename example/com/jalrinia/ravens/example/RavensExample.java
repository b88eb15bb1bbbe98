/*
 * Boots the ravens mod on its own mod event bus and then drives it as the game would. boot builds
 * both entry points and posts the registry events, one per registry. It then posts attribute,
 * spawn placement, setup, particle provider and creative tab events, and finally a server starting
 * event on the NeoForge game bus. The event objects that the host keeps in its fields are read
 * afterwards by tests. join, spawnRaven, render and letterTo set up players, ravens, frames and
 * letters. main chains them: it tames a raven, hands it a letter and ticks the level until the
 * delivery ends.
 */
package com.jalrinia.ravens.example;

import com.jalrinia.ravens.Ravens;
import com.jalrinia.ravens.RavensClient;
import com.jalrinia.ravens.entity.Raven;
import com.jalrinia.ravens.goals.DeliveryState;
import com.jalrinia.ravens.registry.ModEntities;
import com.jalrinia.ravens.registry.ModItems;

import com.mojang.blaze3d.vertex.PoseStack;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.Minecraft;
import net.minecraft.client.User;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.renderer.MultiBufferSource;
import net.minecraft.client.renderer.entity.EntityRendererProvider;
import net.minecraft.client.renderer.entity.EntityRenderers;
import net.minecraft.core.Registry;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceKey;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.InteractionHand;
import net.minecraft.world.item.CreativeModeTab;
import net.minecraft.world.item.CreativeModeTabs;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.Items;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.ModContainer;
import net.neoforged.fml.event.lifecycle.FMLClientSetupEvent;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.client.event.RegisterParticleProvidersEvent;
import net.neoforged.neoforge.common.NeoForge;
import net.neoforged.neoforge.event.BuildCreativeModeTabContentsEvent;
import net.neoforged.neoforge.event.entity.EntityAttributeCreationEvent;
import net.neoforged.neoforge.event.entity.RegisterSpawnPlacementsEvent;
import net.neoforged.neoforge.event.server.ServerStartingEvent;
import net.neoforged.neoforge.registries.RegisterEvent;

/**
 * The host's part: loads the mod as NeoForge would, then runs one delivery in the stand-in world.
 */
public class RavensExample {
    /**
     * Y height of the flat ground. Both levels are built with it, and join and spawnRaven place
     * every player and raven at it, so they all stand level.
     */
    public static final int GROUND = 64;

    /**
     * Each host builds a new bus, so every boot registers the mod's listeners afresh. This is why
     * each test instance can boot its own host.
     */
    public final IEventBus modBus = BusBuilder.builder().build();
    public final ModContainer container;
    /**
     * Filled in boot with one event per vanilla tab key. The same event object is posted and kept,
     * so what the mod added to each tab can be read afterwards.
     */
    public final Map<ResourceKey<CreativeModeTab>, BuildCreativeModeTabContentsEvent> tabContents = new HashMap<>();
    /**
     * Kept after it is posted in boot, so tests can read the placements the mod registered;
     * particleProviders below works the same way.
     */
    public final RegisterSpawnPlacementsEvent spawnPlacements = new RegisterSpawnPlacementsEvent();
    public final RegisterParticleProvidersEvent particleProviders = new RegisterParticleProvidersEvent();
    /**
     * Its overworld is the level that join and spawnRaven fill and that main ticks.
     */
    public final MinecraftServer server = new MinecraftServer(GROUND);
    public final ServerLevel level = server.overworld();
    public final ClientLevel clientLevel = new ClientLevel(GROUND);

    private RavensExample(Path gameDir) {
        // The container is bound to gameDir, which is where LoadingTest writes
        // config/ravens-common.toml for the mod to read.
        container = new ModContainer(Ravens.MODID, gameDir);
    }

    public static RavensExample boot() {
        // An empty path makes the config path resolve against the working directory.
        return boot(Path.of(""));
    }

    /**
     * Constructs the mod's two entry points and posts the loading events in the game's order,
     * then starts the server.
     */
    public static RavensExample boot(Path gameDir) {
        RavensExample host = new RavensExample(gameDir);
        // Constructing it sets the static instance that Minecraft.getInstance returns, with Dev as
        // the signed-in user.
        new Minecraft(new User("Dev"));
        // Both entry points exist before any event is posted, so the listeners they add are on the
        // bus in time. Registering RavensClient.class subscribes its static handlers as well.
        new Ravens(host.modBus, host.container);
        new RavensClient(host.container);
        host.modBus.register(RavensClient.class);

        // Each registry gets its own RegisterEvent, sounds first and creative tabs last, so the
        // entries of earlier registries are already present when later ones register.
        for (Registry<?> registry : List.of(BuiltInRegistries.SOUND_EVENT, BuiltInRegistries.BLOCK, BuiltInRegistries.ENTITY_TYPE,
                BuiltInRegistries.ITEM, BuiltInRegistries.PARTICLE_TYPE, BuiltInRegistries.CREATIVE_MODE_TAB)) {
            host.modBus.post(new RegisterEvent(registry));
        }
        // Attributes are created before any raven exists; spawnRaven depends on this, and
        // LoadingTest reads a health of 8.
        host.modBus.post(new EntityAttributeCreationEvent());
        host.modBus.post(host.spawnPlacements);
        host.modBus.post(new FMLCommonSetupEvent());
        host.modBus.post(new FMLClientSetupEvent());
        host.modBus.post(host.particleProviders);
        // computeIfAbsent makes one event per tab key and stores it in tabContents before it is
        // posted.
        for (ResourceKey<CreativeModeTab> key : CreativeModeTabs.VANILLA) {
            host.modBus.post(host.tabContents.computeIfAbsent(key, BuildCreativeModeTabContentsEvent::new));
        }
        // Server start goes to the game bus, NeoForge.EVENT_BUS, not to the mod bus.
        NeoForge.EVENT_BUS.post(new ServerStartingEvent(host.server));
        return host;
    }

    public ServerPlayer join(String name, double x, double z) {
        // The player is created in the level, moved to ground height and added to the server's
        // player list, so it is known both to the level and to the server.
        ServerPlayer player = new ServerPlayer(level, name);
        player.moveTo(x, GROUND, z);
        server.getPlayerList().add(player);
        return player;
    }

    public Raven spawnRaven(double x, double z) {
        // The raven is created from the spawn egg's entity type. The cast fails with
        // ClassCastException if the egg yields another type.
        Raven raven = (Raven) ModItems.RAVEN_SPAWN_EGG.get().getType(ItemStack.EMPTY).create(level);
        raven.moveTo(x, GROUND, z);
        // Once added, the raven is reached by level.tick and by level.getEntities, which the tests
        // rely on.
        level.addFreshEntity(raven);
        return raven;
    }

    public MultiBufferSource render(Raven raven) {
        MultiBufferSource buffers = new MultiBufferSource();
        // A new renderer is built from the registered provider on every call. The returned buffer
        // source holds the lines describing what was drawn.
        EntityRenderers.createRenderer(ModEntities.RAVEN.get(), new EntityRendererProvider.Context())
                .render(raven, 0, 0, new PoseStack(), buffers, 0xF000F0);
        return buffers;
    }

    public static ItemStack letterTo(String name) {
        // A letter is plain paper named for its recipient. After the raven takes it, the tests
        // read that name back as getTargetPlayerName.
        ItemStack letter = new ItemStack(Items.PAPER);
        letter.setHoverName(Component.literal(name));
        return letter;
    }

    public static void main(String[] args) {
        RavensExample host = boot();
        ServerPlayer owner = host.join("Dev", 0, 0);
        ServerPlayer recipient = host.join("Steve", 300, 0);
        Raven raven = host.spawnRaven(2, 0);

        // Each interaction spends one nugget, so this loop stops once the raven is tame or after
        // at most 64 tries.
        owner.setItemInHand(InteractionHand.MAIN_HAND, new ItemStack(Items.IRON_NUGGET, 64));
        while (!raven.isTame() && !owner.getItemInHand(InteractionHand.MAIN_HAND).isEmpty()) {
            raven.interact(owner, InteractionHand.MAIN_HAND);
        }
        System.out.println("Raven tame: " + raven.isTame());

        owner.setItemInHand(InteractionHand.MAIN_HAND, letterTo("Steve"));
        // The owner hands the letter to the tame raven, which makes Steve its target.
        raven.interact(owner, InteractionHand.MAIN_HAND);
        System.out.println("Raven carries a letter to " + raven.getTargetPlayerName());
        host.render(raven);

        DeliveryState state = raven.getDeliveryState();
        // Stops after 2000 ticks, or once the raven is IDLE and carries nothing. It starts IDLE
        // but holding the letter, so the loop runs until the delivery is over.
        for (int tick = 1; tick <= 2000 && !(state == DeliveryState.IDLE && raven.getDeliveryItem().isEmpty()); tick++) {
            host.level.tick();
            // Prints only on a change of state, so each phase appears once, with the tick and
            // position at which it began.
            if (raven.getDeliveryState() != state) {
                state = raven.getDeliveryState();
                System.out.printf("tick %d: %s at (%.0f, %.0f, %.0f)%n", tick, state, raven.getX(), raven.getY(), raven.getZ());
            }
            // Steve interacts on every waiting tick; in the tests this takes the letter and starts
            // the RETURNING phase.
            if (state == DeliveryState.WAITING) {
                raven.interact(recipient, InteractionHand.MAIN_HAND);
            }
        }
        System.out.println("Steve holds " + recipient.getInventory().items.size() + " item(s); the raven is " + state
                + ", " + Math.round(raven.distanceTo(owner)) + " blocks from its owner");
    }
}
