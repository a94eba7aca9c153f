// Stand-in for Minecraft.
package net.minecraft.world.item.enchantment;

import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;

public class Enchantments {
    public static final ResourceKey<Enchantment> SILK_TOUCH = new ResourceKey<>(ResourceLocation.parse("silk_touch"));
}
