// Stand-in for Minecraft.
package net.minecraft.core.registries;

import net.minecraft.core.Registry;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.level.block.Block;

public class BuiltInRegistries {
    public static final Registry<Block> BLOCK = new Registry<>() {
        // Unknown ids give a block, not air.
        public Block get(ResourceLocation id) {
            return new Block(id);
        }

        public ResourceLocation getKey(Block block) {
            return block.id();
        }
    };
}
