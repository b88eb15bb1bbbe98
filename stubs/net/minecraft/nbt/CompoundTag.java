// Stand-in for Minecraft's CompoundTag: named values, read back with the type's default when absent.
package net.minecraft.nbt;

import java.util.HashMap;
import java.util.Map;

public class CompoundTag {
    private final Map<String, Object> values = new HashMap<>();

    public void put(String key, CompoundTag tag) {
        values.put(key, tag);
    }

    public void putString(String key, String value) {
        values.put(key, value);
    }

    public void putInt(String key, int value) {
        values.put(key, value);
    }

    public void putBoolean(String key, boolean value) {
        values.put(key, value);
    }

    public boolean contains(String key) {
        return values.containsKey(key);
    }

    public String getString(String key) {
        return values.getOrDefault(key, "") instanceof String s ? s : "";
    }

    public int getInt(String key) {
        // Only a value stored by putInt reads back here, so a boolean key reads as 0; Minecraft
        // reads any numeric tag.
        return values.get(key) instanceof Integer i ? i : 0;
    }

    public boolean getBoolean(String key) {
        return values.get(key) instanceof Boolean b && b;
    }

    public CompoundTag getCompound(String key) {
        return values.get(key) instanceof CompoundTag t ? t : new CompoundTag();
    }
}
