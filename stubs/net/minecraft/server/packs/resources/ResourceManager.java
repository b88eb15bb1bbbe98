// Stand-in for Minecraft's ResourceManager: the mod's assets and data, read from the classpath; a missing one throws.
package net.minecraft.server.packs.resources;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UncheckedIOException;
import java.net.URL;
import java.util.Objects;

public class ResourceManager {
    public static URL find(String path) {
        return Objects.requireNonNull(ResourceManager.class.getResource("/" + path), () -> "Missing resource " + path);
    }

    public static JsonObject readJson(String path) {
        try (InputStream in = find(path).openStream()) {
            return JsonParser.parseReader(new InputStreamReader(in)).getAsJsonObject();
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
    }
}
