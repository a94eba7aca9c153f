/*
 * Keeps each level's pending ore respawns keyed by position and persists them with the world under
 * ore_regen_data. OreRegenEvents adds entries through schedule and removes due ones straight from
 * the map returned by getScheduled, marking the data dirty itself.
 */
package org.obdavo.ore_regeneration;

import java.util.HashMap;
import java.util.Map;

import net.minecraft.core.BlockPos;
import net.minecraft.core.HolderLookup;
import net.minecraft.core.registries.BuiltInRegistries;
import net.minecraft.nbt.CompoundTag;
import net.minecraft.nbt.ListTag;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.state.BlockState;
import net.minecraft.world.level.saveddata.SavedData;

public class OreRegenSavedData extends SavedData {

    public static final String DATA_NAME = "ore_regen_data";

    public record Entry(BlockState originalState, long regenAtGameTime) {}

    private final Map<BlockPos, Entry> scheduled = new HashMap<>();

    /**
     * Returns the live map; callers that remove entries must call setDirty themselves.
     */
    public Map<BlockPos, Entry> getScheduled() {
        return scheduled;
    }

    public void schedule(BlockPos pos, BlockState originalState, long regenAtGameTime) {
        // The position is made immutable because the caller's BlockPos may be mutable; a second
        // schedule at the same spot replaces the first.
        scheduled.put(pos.immutable(), new Entry(originalState, regenAtGameTime));
        setDirty();
    }

    @Override
    public CompoundTag save(CompoundTag tag, HolderLookup.Provider registries) {
        ListTag list = new ListTag();
        for (Map.Entry<BlockPos, Entry> e : scheduled.entrySet()) {
            CompoundTag entryTag = new CompoundTag();
            entryTag.putInt("x", e.getKey().getX());
            entryTag.putInt("y", e.getKey().getY());
            entryTag.putInt("z", e.getKey().getZ());
            ResourceLocation id = BuiltInRegistries.BLOCK.getKey(e.getValue().originalState().getBlock());
            entryTag.putString("block", id.toString());
            entryTag.putLong("regenAt", e.getValue().regenAtGameTime());
            list.add(entryTag);
        }
        tag.put("scheduled", list);
        return tag;
    }

    public static OreRegenSavedData load(CompoundTag tag, HolderLookup.Provider registries) {
        OreRegenSavedData data = new OreRegenSavedData();
        // Type 10 selects compound elements; a missing list reads as empty, giving an empty
        // schedule.
        ListTag list = tag.getList("scheduled", 10);
        for (int i = 0; i < list.size(); i++) {
            CompoundTag entryTag = list.getCompound(i);
            BlockPos pos = new BlockPos(entryTag.getInt("x"), entryTag.getInt("y"), entryTag.getInt("z"));
            ResourceLocation id = ResourceLocation.parse(entryTag.getString("block"));
            Block block = BuiltInRegistries.BLOCK.get(id);
            long regenAt = entryTag.getLong("regenAt");
            // The block's default state is used, so properties of the original state don't survive
            // a save and load.
            data.scheduled.put(pos, new Entry(block.defaultBlockState(), regenAt));
        }
        return data;
    }

    public static OreRegenSavedData get(ServerLevel level) {
        // Creates a fresh instance when the level has none saved, otherwise loads it; the storage
        // caches the result, so repeated calls return the same object.
        SavedData.Factory<OreRegenSavedData> factory = new SavedData.Factory<>(
                OreRegenSavedData::new,
                OreRegenSavedData::load
        );
        return level.getDataStorage().computeIfAbsent(factory, DATA_NAME);
    }
}
