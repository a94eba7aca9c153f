// Stand-in for Minecraft.
package net.minecraft.server.level;

import java.util.ArrayList;
import java.util.List;
import net.minecraft.network.chat.Component;
import net.minecraft.world.item.ItemStack;

public class ServerPlayer {
    private final ItemStack mainHand;
    public final List<Component> messages = new ArrayList<>();

    public ServerPlayer(ItemStack mainHand) {
        this.mainHand = mainHand;
    }

    public ItemStack getMainHandItem() {
        return mainHand;
    }

    public void displayClientMessage(Component message, boolean actionBar) {
        messages.add(message);
    }
}
