// Stand-in for Minecraft.
package net.minecraft.commands;

import java.util.List;
import java.util.function.Supplier;
import net.minecraft.network.chat.Component;

public record CommandSourceStack(int permissionLevel, List<String> replies) {
    public boolean hasPermission(int level) {
        return permissionLevel >= level;
    }

    /**
     * Ignores broadcast and only records the text.
     */
    public void sendSuccess(Supplier<Component> message, boolean broadcast) {
        replies.add(message.get().text());
    }
}
