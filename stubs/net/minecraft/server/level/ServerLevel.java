// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.world.item.ItemStack;
import net.minecraft.world.level.block.Blocks;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.storage.DimensionDataStorage;

public class ServerLevel implements HolderLookup.Provider {
    private final Map<BlockPos, BlockState> blocks = new HashMap<>();
    private final DimensionDataStorage dataStorage = new DimensionDataStorage(this);
    public final List<ItemStack> drops = new ArrayList<>();
    public long gameTime;

    public BlockState getBlockState(BlockPos pos) {
        return blocks.getOrDefault(pos, Blocks.AIR.defaultBlockState());
    }

    /**
     * Flags are ignored; Minecraft uses them for updates and client sync.
     */
    public void setBlock(BlockPos pos, BlockState state, int flags) {
        blocks.put(pos, state);
    }

    /**
     * Always null here.
     */
    public Object getBlockEntity(BlockPos pos) {
        return null;
    }

    public long getGameTime() {
        return gameTime;
    }

    public DimensionDataStorage getDataStorage() {
        return dataStorage;
    }

    public HolderLookup.Provider registryAccess() {
        return this;
    }
}
