// Stand-in for Minecraft's server and the part of NeoForge that loads this mod.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import java.io.BufferedReader;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;
import net.minecraft.commands.CommandSourceStack;
import net.minecraft.core.BlockPos;
import net.minecraft.server.level.ServerLevel;
import net.minecraft.server.level.ServerPlayer;
import net.minecraft.world.level.block.Block;
import net.minecraft.world.level.block.Blocks;
import net.neoforged.bus.api.BusBuilder;
import net.neoforged.bus.api.IEventBus;
import net.neoforged.fml.common.EventBusSubscriber;
import net.neoforged.fml.event.lifecycle.FMLCommonSetupEvent;
import net.neoforged.neoforge.event.RegisterCommandsEvent;
import net.neoforged.neoforge.event.level.BlockEvent;
import net.neoforged.neoforge.event.tick.ServerTickEvent;
import org.obdavo.ore_regeneration.OreRegenCommand;
import org.obdavo.ore_regeneration.OreRegenEvents;
import org.obdavo.ore_regeneration.OreRegeneration;

public class MinecraftServer {
    private final ServerLevel level;
    private final IEventBus gameBus = BusBuilder.builder().build();
    private final CommandDispatcher<CommandSourceStack> dispatcher = new CommandDispatcher<>();

    public MinecraftServer(ServerLevel level) {
        this.level = level;
        // Clearing the cache makes the next lookup read the saved tags, as a fresh Minecraft start
        // would.
        level.getDataStorage().cache.clear();
        IEventBus modBus = BusBuilder.builder().build();
        new OreRegeneration(modBus);
        for (Class<?> subscriber : List.of(OreRegenEvents.class, OreRegenCommand.class))
            (subscriber.getAnnotation(EventBusSubscriber.class).bus() == EventBusSubscriber.Bus.MOD ? modBus : gameBus).register(subscriber);
        modBus.post(new FMLCommonSetupEvent());
        gameBus.post(new RegisterCommandsEvent(dispatcher));
    }

    public List<ServerLevel> getAllLevels() {
        return List.of(level);
    }

    public void tick() {
        level.gameTime++;
        gameBus.post(new ServerTickEvent.Post(this));
    }

    public void breakBlock(ServerPlayer player, BlockPos pos) {
        var state = level.getBlockState(pos);
        if (gameBus.post(new BlockEvent.BreakEvent(level, pos, state, player)).isCanceled()) return;
        for (var stack : Block.getDrops(state, level, pos, level.getBlockEntity(pos), player, player.getMainHandItem()))
            Block.popResource(level, pos, stack);
        // Sets air after the drops; Minecraft removes the block first, then drops.
        level.setBlock(pos, Blocks.AIR.defaultBlockState(), 3);
    }

    public String runCommand(String command, int permissionLevel) {
        CommandSourceStack source = new CommandSourceStack(permissionLevel, new ArrayList<>());
        try {
            dispatcher.execute(command, source);
            return String.join("\n", source.replies());
        } catch (IllegalArgumentException e) {
            // Returns the error text instead of sending it to the source as Minecraft does.
            return e.getMessage();
        }
    }

    public void stop() {
        level.getDataStorage().save();
    }

    public static void main(String[] args) {
        MinecraftServer server = new MinecraftServer(new ServerLevel());
        new BufferedReader(new InputStreamReader(System.in)).lines().forEach(line -> System.out.println(server.runCommand(line, 4)));
    }
}
