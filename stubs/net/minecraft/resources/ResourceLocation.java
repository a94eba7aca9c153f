// Stand-in for Minecraft.
package net.minecraft.resources;

public record ResourceLocation(String id) {
    public static ResourceLocation tryParse(String id) {
        String full = id.contains(":") ? id : "minecraft:" + id;
        return full.matches("[a-z0-9_.-]+:[a-z0-9_./-]*") ? new ResourceLocation(full) : null;
    }

    public static ResourceLocation parse(String id) {
        ResourceLocation location = tryParse(id);
        // Throws IllegalArgumentException here; Minecraft throws ResourceLocationException.
        if (location == null) throw new IllegalArgumentException("Invalid id: " + id);
        return location;
    }

    @Override
    public String toString() {
        return id;
    }
}
