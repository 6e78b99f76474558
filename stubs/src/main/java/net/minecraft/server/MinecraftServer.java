// Stand-in for Minecraft's MinecraftServer: the overworld, the command dispatcher and the server tick.
package net.minecraft.server;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.minecraft.class_2168;
import net.minecraft.class_2170;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

import java.util.List;

public class MinecraftServer {
    private final class_3218 overworld;
    private final CommandDispatcher<class_2168> dispatcher = new CommandDispatcher<>();

    /** A fresh server: the mod is loaded first (once per JVM), then its commands are registered here. */
    public MinecraftServer() {
        ModLoader.loadOnce();
        this.overworld = new class_3218(this, Long.getLong("seed", 0L));
        CommandRegistrationCallback.EVENT.invoker().register(dispatcher, null, class_2170.RegistrationEnvironment.DEDICATED);
    }

    /**
     * Only the overworld, unlike Minecraft, which also lists the Nether and the End.
     */
    public Iterable<class_3218> method_3738() {
        return List.of(overworld);
    }

    public class_3218 getOverworld() {
        return overworld;
    }

    public CommandDispatcher<class_2168> getCommandDispatcher() {
        return dispatcher;
    }

    /** An operator (permission level 4) at the spawn, 0.5 64 0.5. */
    public class_3222 createPlayer() {
        class_3222 player = new class_3222(overworld);
        player.method_5808(0.5, 64.0, 0.5, 0.0F, 0.0F);
        overworld.method_8649(player);
        return player;
    }

    public void tick() {
        overworld.tick();
    }
}
