/*
 * Runs the ore regeneration mod through a simulated server and checks what a player or operator
 * would see. Before each test the ores.json file is deleted and the static ORES field of
 * OreRegenConfig is set back to null, so no state from an earlier test carries over. Each test
 * writes a JSON ore list and builds a MinecraftServer over the test's ServerLevel. It then breaks
 * blocks, ticks, restarts or runs the reload command. The checks cover block states, dropped
 * stacks, player messages and command replies.
 */
package org.obdavo.ore_regeneration;

import static org.junit.jupiter.api.Assertions.*;

import java.lang.reflect.Field;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import org.junit.jupiter.api.BeforeEach;
import org.junit.jupiter.api.Test;

class OreRegenerationTest {
    /**
     * The path is relative to the working directory. Deleting it before each test makes server
     * startup write the defaults again.
     */
    static final Path ORES = Path.of("config/ore_regeneration/ores.json");
    static final BlockPos POS = new BlockPos(1, 2, 3);
    static final BlockState IRON = state("iron_ore");
    /**
     * JUnit creates a new instance for each test method, so each test gets an empty level. Within
     * a test, a restart reuses this level, so its blocks and saved data carry over.
     */
    final ServerLevel level = new ServerLevel();

    @BeforeEach
    void freshStart() throws Exception {
        Files.deleteIfExists(ORES);
        // The field is reached by reflection and set to null. This keeps ore entries loaded by an
        // earlier test from leaking into this one.
        Field ores = OreRegenConfig.class.getDeclaredField("ORES");
        ores.setAccessible(true);
        ores.set(null, null);
    }

    static BlockState state(String id) {
        return BuiltInRegistries.BLOCK.get(ResourceLocation.parse(id)).defaultBlockState();
    }

    /**
     * A Silk Touch level of 0 reads the same as no enchantment, because the helper returns 0 when
     * the enchantment is absent.
     */
    static ServerPlayer player(int silkTouch) {
        ItemStack pickaxe = new ItemStack(ResourceLocation.parse("diamond_pickaxe"), 1);
        pickaxe.enchantments.put(Enchantments.SILK_TOUCH, silkTouch);
        return new ServerPlayer(pickaxe, new ArrayList<>());
    }

    /**
     * The file is written before the server is built. Building the server runs setup, which writes
     * the defaults when the file is missing, as the first test shows.
     */
    MinecraftServer startWith(String json) throws Exception {
        Files.createDirectories(ORES.getParent());
        Files.writeString(ORES, json);
        MinecraftServer server = new MinecraftServer(level);
        level.setBlock(POS, IRON, 3);
        return server;
    }

    @Test
    void startWritesAndLoadsTheDefaults() {
        MinecraftServer server = new MinecraftServer(level);
        assertTrue(Files.exists(ORES));
        // 19 is the number of entries in the default list that startup writes.
        assertEquals("Ore Regeneration: config recargada (19 mineral(es) configurados).", server.runCommand("oreregen reload", 4));
    }

    @Test
    void miningMultipliesDropsAndLeavesBedrockButSilkTouchIsRefused() throws Exception {
        MinecraftServer server = startWith("[{\"ore\": \"minecraft:iron_ore\", \"time\": 5, \"multiplier\": 3}]");
        ServerPlayer silk = player(1);
        // With Silk Touch the break is canceled. The player gets the refusal message and the iron
        // ore stays in place.
        server.breakBlock(silk, POS);
        assertEquals(List.of(Component.literal("Este mineral no se puede recoger con Toque de Seda.")), silk.messages());
        assertEquals(IRON, level.getBlockState(POS));

        BlockPos stone = new BlockPos(0, 0, 0);
        level.setBlock(stone, state("stone"), 3);
        // Iron ore is configured, so its one drop becomes a single stack of 3 and the block turns
        // to bedrock. Stone is not configured, so it drops 1 and becomes air.
        server.breakBlock(player(0), POS);
        server.breakBlock(player(0), stone);
        assertEquals(Blocks.BEDROCK.defaultBlockState(), level.getBlockState(POS));
        assertEquals(Blocks.AIR.defaultBlockState(), level.getBlockState(stone));
        assertEquals(List.of("minecraft:iron_ore 3", "minecraft:stone 1"),
                level.drops.stream().map(drop -> drop.item + " " + drop.getCount()).toList());
    }

    @Test
    void oreComesBackAfterItsTimeAcrossARestart() throws Exception {
        MinecraftServer server = startWith("[{\"ore\": \"minecraft:iron_ore\", \"time\": 5}]");
        server.breakBlock(player(0), POS);
        // After 80 ticks the ore is still bedrock, and it is back after 40 more. So the regrow
        // tick falls between 81 and 120, which fits 5 × 20 = 100 ticks.
        for (int i = 0; i < 80; i++) server.tick();
        assertEquals(Blocks.BEDROCK.defaultBlockState(), level.getBlockState(POS));
        // Stopping saves the pending regrowth. The new server clears the data cache, so the
        // regrowth is only there if it was read back from the saved tags.
        server.stop();
        server = new MinecraftServer(level);
        for (int i = 0; i < 40; i++) server.tick();
        assertEquals(IRON, level.getBlockState(POS));
    }

    @Test
    void reloadIsForOperatorsAndAppliesTheFileRules() throws Exception {
        MinecraftServer server = startWith("[]");
        // At permission 0 the command's requirement fails, so the dispatcher reports the command
        // as unknown.
        assertEquals("Unknown or incomplete command: oreregen reload", server.runCommand("oreregen reload", 0));
        // The empty id and the invalid id are skipped. Iron ore gets the default time 60 and
        // multiplier 1. Coal ore's 0 and -2 are raised to 1 and 1, so 2 entries load.
        Files.writeString(ORES, "[{\"ore\": \"\"}, {\"ore\": \"Not An Id\"}, {\"ore\": \"minecraft:iron_ore\"},"
                + " {\"ore\": \"minecraft:coal_ore\", \"time\": 0, \"multiplier\": -2}]");
        assertTrue(server.runCommand("oreregen reload", 4).contains("(2 mineral(es)"));
        assertEquals(new OreRegenConfig.OreEntry(60, 1), OreRegenConfig.get().get(ResourceLocation.parse("iron_ore")));
        assertEquals(new OreRegenConfig.OreEntry(1, 1), OreRegenConfig.get().get(ResourceLocation.parse("coal_ore")));
        // Broken JSON makes reload fall back to the 19 defaults.
        Files.writeString(ORES, "[{");
        assertTrue(server.runCommand("oreregen reload", 4).contains("(19 mineral(es)"));
    }
}
