// Stand-in for Minecraft.
package net.minecraft.world.level.block;

import net.minecraft.resources.ResourceLocation;

public class Blocks {
    public static final Block AIR = new Block(ResourceLocation.parse("air"));
    public static final Block BEDROCK = new Block(ResourceLocation.parse("bedrock"));
}
