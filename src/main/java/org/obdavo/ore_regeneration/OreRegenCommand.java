/*
 * Registers the operator-only command /oreregen reload, which rereads the ore config from disk
 * through OreRegenConfig and reports how many ore entries it now holds.
 */
package org.obdavo.ore_regeneration;

import com.mojang.brigadier.CommandDispatcher;
import com.mojang.brigadier.context.CommandContext;

import net.minecraft.commands.CommandSourceStack;
import net.minecraft.commands.Commands;
import net.minecraft.network.chat.Component;
import net.neoforged.bus.api.SubscribeEvent;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.neoforge.event.RegisterCommandsEvent;

@EventBusSubscriber(modid = OreRegeneration.MODID, bus = EventBusSubscriber.Bus.GAME)
public class OreRegenCommand {

    @SubscribeEvent
    public static void onRegisterCommands(RegisterCommandsEvent event) {
        CommandDispatcher<CommandSourceStack> dispatcher = event.getDispatcher();

        // The permission check sits on the root literal, so a source below level 2 can neither see
        // nor run any subcommand.
        dispatcher.register(Commands.literal("oreregen")
                .requires(source -> source.hasPermission(2))
                .then(Commands.literal("reload")
                        .executes(OreRegenCommand::reload)));
    }

    private static int reload(CommandContext<CommandSourceStack> ctx) {
        OreRegenConfig.reload();
        // The count is read after reload, so it reflects the freshly parsed map with blank or
        // invalid entries already dropped.
        int count = OreRegenConfig.get().size();
        ctx.getSource().sendSuccess(() ->
                Component.literal("Ore Regeneration: config recargada (" + count + " mineral(es) configurados)."), true);
        return 1;
    }
}
