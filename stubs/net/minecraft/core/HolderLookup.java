// Stand-in for Minecraft.
package net.minecraft.core;

import net.minecraft.resources.ResourceKey;

public interface HolderLookup<T> {
    /**
     * This never throws here, unlike Minecraft's lookup.
     */
    default Holder<T> getOrThrow(ResourceKey<T> key) {
        return new Holder<>(key);
    }

    interface Provider {
        default <T> HolderLookup<T> lookupOrThrow(ResourceKey<Registry<T>> registry) {
            return new HolderLookup<>() {};
        }
    }
}
