// Stand-in for NeoForge's RegisterParticleProvidersEvent: loads each sprite set from assets/ and keeps the provider per particle type.
package net.neoforged.neoforge.client.event;

import com.google.gson.JsonElement;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.client.multiplayer.ClientLevel;
import net.minecraft.client.particle.Particle;
import net.minecraft.client.particle.ParticleProvider;
import net.minecraft.client.particle.SpriteSet;
import net.minecraft.core.particles.ParticleType;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.packs.resources.ResourceManager;
import net.neoforged.bus.api.Event;

public class RegisterParticleProvidersEvent extends Event {
    private final Map<ParticleType<?>, ParticleProvider<?>> providers = new HashMap<>();

    public <T extends ParticleType<T>> void registerSpriteSet(T type, SpriteParticleRegistration<T> registration) {
        ResourceLocation id = BuiltInRegistries.PARTICLE_TYPE.getKey(type);
        List<ResourceLocation> textures = new ArrayList<>();
        // Reads the sprite JSON at registration; NeoForge only records the factory and loads
        // sprites on resource reload.
        for (JsonElement texture : ResourceManager.readJson("assets/" + id.namespace() + "/particles/" + id.path() + ".json").getAsJsonArray("textures")) {
            String[] name = texture.getAsString().split(":", 2);
            ResourceLocation location = ResourceLocation.fromNamespaceAndPath(name[0], "textures/particle/" + name[1] + ".png");
            ResourceManager.find("assets/" + location.namespace() + "/" + location.path());
            textures.add(location);
        }
        providers.put(type, registration.create(new SpriteSet(textures)));
    }

    @SuppressWarnings("unchecked")
    public <T extends ParticleType<T>> Particle createParticle(T type, ClientLevel level, double x, double y, double z, double xSpeed, double ySpeed, double zSpeed) {
        return ((ParticleProvider<T>) providers.get(type)).createParticle(type, level, x, y, z, xSpeed, ySpeed, zSpeed);
    }

    public interface SpriteParticleRegistration<T> {
        ParticleProvider<T> create(SpriteSet sprites);
    }
}
