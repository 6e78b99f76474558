// Stand-in for Fabric API's CommandRegistrationCallback: lets mods add commands to the server's dispatcher.
package net.fabricmc.fabric.api.command.v2;

import com.mojang.brigadier.CommandDispatcher;
import net.fabricmc.fabric.api.event.Event;
import net.minecraft.class_2168;
import net.minecraft.class_2170;

@FunctionalInterface
public interface CommandRegistrationCallback {
    Event<CommandRegistrationCallback> EVENT = Event.create(listeners -> (dispatcher, registryAccess, environment) ->
            listeners.forEach(listener -> listener.register(dispatcher, registryAccess, environment)));

    /**
     * Fabric API passes a CommandRegistryAccess where this stub takes Object.
     */
    void register(CommandDispatcher<class_2168> dispatcher, Object registryAccess, class_2170.RegistrationEnvironment environment);
}
