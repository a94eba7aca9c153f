/*
 * Mod entry point: logs on construction and hooks common setup, where the ore config is loaded
 * once as queued work and its entry count logged.
 */
package org.obdavo.ore_regeneration;

import com.mojang.logging.LogUtils;

import java.util.Map;

import net.minecraft.resources.ResourceLocation;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.Mod;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;

import org.slf4j.Logger;

@Mod(OreRegeneration.MODID)
public class OreRegeneration {

    public static final String MODID = "ore_regeneration";

    public static final Logger LOGGER = LogUtils.getLogger();

    public OreRegeneration(IEventBus modEventBus) {
        LOGGER.info("Cargando Ore Regeneration");

        modEventBus.addListener(this::commonSetup);
    }

    private void commonSetup(FMLCommonSetupEvent event) {
        event.enqueueWork(() -> {
            // Calling get here triggers the first load, so ores.json is created or read at startup
            // rather than on the first ore break.
            Map<ResourceLocation, OreRegenConfig.OreEntry> ores = OreRegenConfig.get();
            LOGGER.info("Ore Regeneration: {} mineral(es) configurados como regenerables", ores.size());
        });
    }
}
