// Stand-in for FML's ModContainer: reads the mod's configs from the game dir and keeps its extension points.
package net.neoforged.fml;

import java.io.IOException;
import java.io.UncheckedIOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.Map;
import java.util.Optional;
import net.neoforged.fml.config.ModConfig;
import net.neoforged.neoforge.common.ModConfigSpec;

public class ModContainer {
    private final String modId;
    private final Path gameDir;
    private final Map<Class<?>, Object> extensionPoints = new HashMap<>();

    public ModContainer(String modId, Path gameDir) {
        this.modId = modId;
        this.gameDir = gameDir;
    }

    public void registerConfig(ModConfig.Type type, ModConfigSpec spec) {
        Path file = gameDir.resolve("config").resolve(modId + "-" + type.name().toLowerCase() + ".toml");
        Map<String, String> entries = new HashMap<>();
        try {
            if (Files.exists(file)) {
                for (String line : Files.readAllLines(file)) {
                    // Reads flat key = value lines; TOML sections and quoting are not handled.
                    String[] pair = line.split("#", 2)[0].split("=", 2);
                    if (pair.length == 2) {
                        entries.put(pair[0].trim(), pair[1]);
                    }
                }
            }
        } catch (IOException e) {
            throw new UncheckedIOException(e);
        }
        // Values are set at once here; NeoForge loads them later, and get() before that throws.
        spec.getValues().forEach(value -> value.set(entries.get(value.getKey())));
    }

    public <T> void registerExtensionPoint(Class<T> point, T extension) {
        extensionPoints.put(point, extension);
    }

    public <T> Optional<T> getCustomExtension(Class<T> point) {
        return Optional.ofNullable(point.cast(extensionPoints.get(point)));
    }
}
