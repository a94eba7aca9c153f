// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import java.util.List;
import net.minecraft.core.BlockPos;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.state.BlockState;

public record Block(ResourceLocation id) {
    public BlockState defaultBlockState() {
        return new BlockState(this);
    }

    /**
     * Always one item of the block's id; loot tables are ignored.
     */
    public static List<ItemStack> getDrops(BlockState state, ServerLevel level, BlockPos pos, Object blockEntity, ServerPlayer player, ItemStack tool) {
        return List.of(new ItemStack(state.getBlock().id(), 1));
    }

    /**
     * Records, not spawns.
     */
    public static void popResource(ServerLevel level, BlockPos pos, ItemStack stack) {
        level.drops.add(stack);
    }
}
