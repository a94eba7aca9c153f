// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public record ServerPlayer(ItemStack getMainHandItem, List<Component> messages) {
    /**
     * Ignores actionBar and records the message.
     */
    public void displayClientMessage(Component message, boolean actionBar) {
        messages.add(message);
    }
}
