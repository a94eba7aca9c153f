/*
 * Loads the regenerating ores from config/ore_regeneration/ores.json into a map from block id to
 * respawn time in seconds and drop multiplier. The map is built lazily on the first get and
 * replaced wholesale by reload, both synchronized on the class. A missing file is created with the
 * built-in defaults, and read or parse failures fall back to those defaults.
 */
package org.obdavo.ore_regeneration;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;
import com.google.gson.reflect.TypeToken;

import java.io.IOException;
import java.io.Reader;
import java.io.Writer;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.fml.loading.FMLPaths;

public final class OreRegenConfig {

    private static final Gson GSON = new GsonBuilder().setPrettyPrinting().create();
    private static final Type LIST_TYPE = new TypeToken<List<OreEntryJson>>() {}.getType();

    /**
     * Null until the first get or reload; reload assigns a new map instead of changing the one
     * already handed out.
     */
    private static Map<ResourceLocation, OreEntry> ORES;

    private OreRegenConfig() {}

    public record OreEntry(int timeSeconds, int multiplier) {}

    /**
     * Shape of one JSON array element; Gson builds it through the no-arg constructor, so a field
     * absent from the file keeps the 60 and 1 set here.
     */
    private static class OreEntryJson {
        String ore;
        int time = 60;
        int multiplier = 1;
    }

    public static synchronized Map<ResourceLocation, OreEntry> get() {
        if (ORES == null) {
            ORES = load();
        }
        return ORES;
    }

    public static synchronized void reload() {
        ORES = load();
    }

    private static Map<ResourceLocation, OreEntry> load() {
        Path path = FMLPaths.CONFIGDIR.get().resolve(OreRegeneration.MODID).resolve("ores.json");
        List<OreEntryJson> raw;
        try {
            if (!Files.exists(path)) {
                raw = defaultEntries();
                writeDefault(path, raw);
            } else {
                try (Reader reader = Files.newBufferedReader(path, StandardCharsets.UTF_8)) {
                    raw = GSON.fromJson(reader, LIST_TYPE);
                    // An empty file makes Gson return null, which is then treated like a missing
                    // file but without rewriting it.
                    if (raw == null) raw = defaultEntries();
                }
            }
        } catch (IOException | JsonSyntaxException e) {
            // A failure inside writeDefault also lands here, so the defaults still apply when the
            // config directory can't be written.
            OreRegeneration.LOGGER.error("No se pudo leer ore_regeneration/ores.json, usando valores por defecto", e);
            raw = defaultEntries();
        }

        Map<ResourceLocation, OreEntry> map = new HashMap<>();
        for (OreEntryJson e : raw) {
            // Entries with no ore are skipped silently, unlike unparsable ids, which are logged.
            if (e.ore == null || e.ore.isBlank()) continue;
            ResourceLocation id = ResourceLocation.tryParse(e.ore);
            if (id == null) {
                OreRegeneration.LOGGER.warn("ID de bloque inválido en ores.json: {}", e.ore);
                continue;
            }
            // Values below 1 are raised to 1, so time 0 gives a one-second respawn and multiplier
            // -2 leaves drops unchanged; a later entry for the same id overwrites an earlier one.
            int mult = Math.max(1, e.multiplier);
            int time = Math.max(1, e.time);
            map.put(id, new OreEntry(time, mult));
        }
        return map;
    }

    private static List<OreEntryJson> defaultEntries() {
        List<OreEntryJson> list = new ArrayList<>();
        add(list, "minecraft:coal_ore", 60, 1);
        add(list, "minecraft:iron_ore", 60, 1);
        add(list, "minecraft:copper_ore", 60, 1);
        add(list, "minecraft:gold_ore", 60, 1);
        add(list, "minecraft:redstone_ore", 60, 1);
        add(list, "minecraft:emerald_ore", 60, 1);
        add(list, "minecraft:lapis_ore", 60, 1);
        add(list, "minecraft:diamond_ore", 60, 1);
        add(list, "minecraft:deepslate_coal_ore", 60, 1);
        add(list, "minecraft:deepslate_iron_ore", 60, 1);
        add(list, "minecraft:deepslate_copper_ore", 60, 1);
        add(list, "minecraft:deepslate_gold_ore", 60, 1);
        add(list, "minecraft:deepslate_redstone_ore", 60, 1);
        add(list, "minecraft:deepslate_emerald_ore", 60, 1);
        add(list, "minecraft:deepslate_lapis_ore", 60, 1);
        add(list, "minecraft:deepslate_diamond_ore", 60, 1);
        add(list, "minecraft:nether_gold_ore", 60, 1);
        add(list, "minecraft:nether_quartz_ore", 60, 1);
        add(list, "minecraft:ancient_debris", 90, 1);
        return list;
    }

    private static void add(List<OreEntryJson> list, String ore, int time, int multiplier) {
        OreEntryJson e = new OreEntryJson();
        e.ore = ore;
        e.time = time;
        e.multiplier = multiplier;
        list.add(e);
    }

    private static void writeDefault(Path path, List<OreEntryJson> defaults) throws IOException {
        // The config/ore_regeneration folder may not exist on a first run, so it is created before
        // writing.
        Files.createDirectories(path.getParent());
        try (Writer writer = Files.newBufferedWriter(path, StandardCharsets.UTF_8)) {
            GSON.toJson(defaults, LIST_TYPE, writer);
        }
    }
}
