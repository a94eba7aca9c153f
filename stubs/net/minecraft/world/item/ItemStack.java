// Stand-in for Minecraft.
package net.minecraft.world.item;

import java.util.HashMap;
import java.util.Map;
import net.minecraft.resources.ResourceKey;
import net.minecraft.resources.ResourceLocation;
import net.minecraft.world.item.enchantment.Enchantment;

public class ItemStack {
    public final ResourceLocation item;
    public final Map<ResourceKey<Enchantment>, Integer> enchantments = new HashMap<>();
    private int count;

    /**
     * Takes an id here; Minecraft takes an item.
     */
    public ItemStack(ResourceLocation item, int count) {
        this.item = item;
        this.count = count;
    }

    public int getCount() {
        return count;
    }

    public void setCount(int count) {
        this.count = count;
    }
}
