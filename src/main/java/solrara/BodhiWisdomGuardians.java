/*
 * Mod entry point. On startup it registers the mod's entities, items, blocks and item groups, then
 * the karma event hooks, three per-world tick handlers and the /bodhi command tree. The tick
 * handlers run at the end of every server world's tick, in the order registered: temple, then
 * karma, then anger reset.
 */
package solrara;

import net.fabricmc.api.ModInitializer;
import net.fabricmc.fabric.api.command.v2.CommandRegistrationCallback;
import net.fabricmc.fabric.api.event.lifecycle.v1.ServerTickEvents;
import net.minecraft.class_2170;

import org.slf4j.Logger;
import org.slf4j.LoggerFactory;

public class BodhiWisdomGuardians implements ModInitializer {
    /**
     * Used as the logger name. It matches the namespace in the mod's message translation keys.
     */
    public static final String MOD_ID = "bodhi-wisdom-guardians-blvdhtn2";

    public static final Logger LOGGER = LoggerFactory.getLogger(MOD_ID);

    @Override
    public void onInitialize() {
        ModEntities.initialize();
        ModItems.initialize();
        ModBlocks.initialize();
        ModItemGroups.initialize();
        BodhiKarmaEvents.register();
        ServerTickEvents.END_WORLD_TICK.register(BodhiTempleManager::tickWorld);
        ServerTickEvents.END_WORLD_TICK.register(BodhiKarmaManager::tickWorld);
        ServerTickEvents.END_WORLD_TICK.register(PlayerAngerResetManager::tickWorld);
        registerCommands();

        LOGGER.info("Initializing {}", MOD_ID);
    }

    private static void registerCommands() {
        // Builds /bodhi and its subcommands; a bare /bodhi and /bodhi guide both send the guide.
        // Only kit and temple require permission level 2; every other subcommand is open to any
        // command source. Each handler's int return from BodhiCommands becomes the command result.
        CommandRegistrationCallback.EVENT.register((dispatcher, registryAccess, environment) -> dispatcher.register(
                class_2170.method_9247("bodhi")
                        .executes(context -> BodhiCommands.sendGuide(context.getSource()))
                        .then(class_2170.method_9247("guide").executes(context -> BodhiCommands.sendGuide(context.getSource())))
                        .then(class_2170.method_9247("kit").requires(source -> source.method_9259(2)).executes(context -> BodhiCommands.giveKit(context.getSource())))
                        .then(class_2170.method_9247("temple").requires(source -> source.method_9259(2)).executes(context -> BodhiCommands.buildTemple(context.getSource())))
                        .then(class_2170.method_9247("offerings").executes(context -> BodhiCommands.sendOfferings(context.getSource())))
                        .then(class_2170.method_9247("cosmology").executes(context -> BodhiCommands.sendCosmology(context.getSource())))
                        .then(class_2170.method_9247("rebirth").executes(context -> BodhiCommands.sendRebirth(context.getSource())))
                        .then(class_2170.method_9247("path").executes(context -> BodhiCommands.sendPath(context.getSource())))
                        .then(class_2170.method_9247("mindful").executes(context -> BodhiCommands.sendMindfulEating(context.getSource())))
                        .then(class_2170.method_9247("ledger").executes(context -> BodhiCommands.sendVillageLedger(context.getSource())))
        ));
    }
}
