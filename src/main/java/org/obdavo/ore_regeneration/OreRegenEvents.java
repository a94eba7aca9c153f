/*
 * Turns configured ore blocks into timed respawns. On a player break the event is cancelled, drops
 * are spawned by hand with the config multiplier, bedrock takes the spot and the original state is
 * scheduled in the level's OreRegenSavedData. Once a second the server tick walks every level's
 * schedule and restores each due ore whose spot still holds bedrock.
 */
package org.obdavo.ore_regeneration;

import java.util.Iterator;
import java.util.List;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.Holder;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.core.registries.Registries;
import net.minecraft.network.chat.Component;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.MinecraftServer;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.item.enchantment.Enchantment;
import net.minecraft.world.item.enchantment.EnchantmentHelper;
import net.minecraft.world.item.enchantment.Enchantments;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;

@EventBusSubscriber(modid = OreRegeneration.MODID, bus = EventBusSubscriber.Bus.GAME)
public class OreRegenEvents {

    /**
     * Shared by every tick call, so the once-a-second rate is counted per server, not per level.
     */
    private static int tickCounter = 0;

    @SubscribeEvent
    public static void onBlockBreak(BlockEvent.BreakEvent event) {
        BlockState state = event.getState();
        // Only breaks on a server level by a server player are handled; anything else proceeds as
        // a normal break.
        if (!(event.getLevel() instanceof ServerLevel level)) return;
        if (!(event.getPlayer() instanceof ServerPlayer player)) return;

        ResourceLocation oreId = BuiltInRegistries.BLOCK.getKey(state.getBlock());
        OreRegenConfig.OreEntry config = OreRegenConfig.get().get(oreId);
        if (config == null) return;

        BlockPos pos = event.getPos();
        ItemStack tool = player.getMainHandItem();

        Holder<Enchantment> silkTouch = level.registryAccess()
                .lookupOrThrow(Registries.ENCHANTMENT)
                .getOrThrow(Enchantments.SILK_TOUCH);
        int silkLevel = EnchantmentHelper.getItemEnchantmentLevel(silkTouch, tool);
        // With Silk Touch the break is cancelled and the ore stays in place, so the ore block
        // itself can't be collected.
        if (silkLevel > 0) {
            event.setCanceled(true);
            player.displayClientMessage(Component.literal("Este mineral no se puede recoger con Toque de Seda."), true);
            return;
        }

        // Cancelling stops the normal break from removing the block and dropping loot, so the
        // steps below replace it.
        event.setCanceled(true);

        List<ItemStack> drops = Block.getDrops(state, level, pos, level.getBlockEntity(pos), player, tool);
        for (ItemStack stack : drops) {
            // Each stack's count is multiplied, e.g. multiplier 3 on a stack of 2 gives 6.
            if (config.multiplier() > 1) stack.setCount(stack.getCount() * config.multiplier());
            Block.popResource(level, pos, stack);
        }

        // Bedrock holds the spot until the ore is restored
        level.setBlock(pos, Blocks.BEDROCK.defaultBlockState(), 3);

        // Seconds become ticks at 20 per second in long arithmetic: time 60 at game time 1000
        // gives 1000 + 1200 = 2200.
        long regenAt = level.getGameTime() + config.timeSeconds() * 20L;
        OreRegenSavedData.get(level).schedule(pos, state, regenAt);
    }

    @SubscribeEvent
    public static void onServerTick(ServerTickEvent.Post event) {
        // Only check scheduled regenerations once per second (20 ticks)
        tickCounter++;
        if (tickCounter < 20) return;
        tickCounter = 0;

        MinecraftServer server = event.getServer();
        for (ServerLevel level : server.getAllLevels()) {
            OreRegenSavedData data = OreRegenSavedData.get(level);
            Iterator<Map.Entry<BlockPos, OreRegenSavedData.Entry>> it = data.getScheduled().entrySet().iterator();
            boolean changed = false;
            while (it.hasNext()) {
                Map.Entry<BlockPos, OreRegenSavedData.Entry> e = it.next();
                if (level.getGameTime() >= e.getValue().regenAtGameTime()) {
                    BlockPos pos = e.getKey();
                    // If the bedrock was replaced meanwhile, the ore isn't restored, but the entry
                    // is still removed.
                    if (level.getBlockState(pos).is(Blocks.BEDROCK)) {
                        level.setBlock(pos, e.getValue().originalState(), 3);
                    }
                    it.remove();
                    changed = true;
                }
            }
            // Marked dirty once per level so the shortened schedule is saved.
            if (changed) data.setDirty();
        }
    }
}
