// Stand-in for Minecraft's RegistryAccess: the built-in registries are the only ones.
package net.minecraft.core;

public interface RegistryAccess {
    RegistryAccess BUILTIN = new RegistryAccess() {};
}
