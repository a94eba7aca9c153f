// Stand-in for Minecraft.
package net.minecraft.nbt;

import java.util.HashMap;

/**
 * Missing keys throw or give null; Minecraft returns defaults.
 */
public class CompoundTag extends HashMap<String, Object> {
    public void putInt(String key, int value) {
        put(key, value);
    }

    public void putLong(String key, long value) {
        put(key, value);
    }

    public void putString(String key, String value) {
        put(key, value);
    }

    public int getInt(String key) {
        return (int) get(key);
    }

    public long getLong(String key) {
        return (long) get(key);
    }

    public String getString(String key) {
        return (String) get(key);
    }

    public ListTag getList(String key, int type) {
        return (ListTag) get(key);
    }
}
