/*
 * Static command handlers that each send feedback to a command source and return 1 as the success
 * count. The text-only handlers emit numbered translation keys in order for guide, offerings,
 * cosmology, rebirth, path and mindful eating. The remaining handlers need the source to be a
 * player: they show the village ledger, hand out a starter kit of mod items and blocks, or build a
 * temple near the player through BodhiTempleManager.
 */
package solrara;

import com.mojang.brigadier.exceptions.CommandSyntaxException;

import net.minecraft.class_1799;
import net.minecraft.class_2168;
import net.minecraft.class_2338;
import net.minecraft.class_2561;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

public final class BodhiCommands {
    private BodhiCommands() {
    }

    public static int sendGuide(class_2168 source) {
        // The false argument keeps the feedback from being broadcast to operators. Each line is a
        // separate message, so the keys arrive in the order sent.
        source.method_9226(() -> class_2561.method_43471("command.bodhi-wisdom-guardians-blvdhtn2.guide.1"), false);
        source.method_9226(() -> class_2561.method_43471("command.bodhi-wisdom-guardians-blvdhtn2.guide.2"), false);
        source.method_9226(() -> class_2561.method_43471("command.bodhi-wisdom-guardians-blvdhtn2.guide.3"), false);
        source.method_9226(() -> class_2561.method_43471("command.bodhi-wisdom-guardians-blvdhtn2.guide.4"), false);
        return 1;
    }

    public static int sendOfferings(class_2168 source) {
        source.method_9226(() -> class_2561.method_43471("command.bodhi-wisdom-guardians-blvdhtn2.offerings.1"), false);
        source.method_9226(() -> class_2561.method_43471("command.bodhi-wisdom-guardians-blvdhtn2.offerings.2"), false);
        source.method_9226(() -> class_2561.method_43471("command.bodhi-wisdom-guardians-blvdhtn2.offerings.3"), false);
        return 1;
    }

    public static int sendCosmology(class_2168 source) {
        source.method_9226(() -> class_2561.method_43471("command.bodhi-wisdom-guardians-blvdhtn2.cosmology.1"), false);
        source.method_9226(() -> class_2561.method_43471("command.bodhi-wisdom-guardians-blvdhtn2.cosmology.2"), false);
        source.method_9226(() -> class_2561.method_43471("command.bodhi-wisdom-guardians-blvdhtn2.cosmology.3"), false);
        source.method_9226(() -> class_2561.method_43471("command.bodhi-wisdom-guardians-blvdhtn2.cosmology.4"), false);
        source.method_9226(() -> class_2561.method_43471("command.bodhi-wisdom-guardians-blvdhtn2.cosmology.5"), false);
        source.method_9226(() -> class_2561.method_43471("command.bodhi-wisdom-guardians-blvdhtn2.cosmology.6"), false);
        return 1;
    }

    public static int sendRebirth(class_2168 source) {
        // The loop builds keys rebirth.1 through rebirth.8. The copy into line is needed because
        // the lambda can only capture an effectively final variable, not the changing i.
        for (int i = 1; i <= 8; i++) {
            int line = i;
            source.method_9226(() -> class_2561.method_43471("command.bodhi-wisdom-guardians-blvdhtn2.rebirth." + line), false);
        }
        return 1;
    }

    public static int sendPath(class_2168 source) {
        for (int i = 1; i <= 5; i++) {
            int line = i;
            source.method_9226(() -> class_2561.method_43471("command.bodhi-wisdom-guardians-blvdhtn2.path." + line), false);
        }
        return 1;
    }

    public static int sendMindfulEating(class_2168 source) {
        for (int i = 1; i <= 4; i++) {
            int line = i;
            source.method_9226(() -> class_2561.method_43471("command.bodhi-wisdom-guardians-blvdhtn2.mindful." + line), false);
        }
        return 1;
    }

    public static int sendVillageLedger(class_2168 source) throws CommandSyntaxException {
        // This throws CommandSyntaxException when the source is not a player, so console use fails
        // before any text is built.
        class_3222 player = source.method_9207();
        // The ledger text for this player comes from PlayerAngerResetManager.
        source.method_9226(() -> PlayerAngerResetManager.ledgerText(player), false);
        return 1;
    }

    public static int giveKit(class_2168 source) throws CommandSyntaxException {
        class_3222 player = source.method_9207();
        // Each stack is given one at a time. The counts are the kit amounts: 24 petals, for
        // example, cover eight altar crafts at three petals each.
        player.method_7270(new class_1799(ModItems.LOTUS_PETALS, 24));
        player.method_7270(new class_1799(ModItems.LOTUS_PETAL_SOUP, 2));
        player.method_7270(new class_1799(ModItems.LOTUS_BREAD, 4));
        player.method_7270(new class_1799(ModItems.WISDOM_LOTUS, 2));
        player.method_7270(new class_1799(ModItems.BODHI_BELL));
        player.method_7270(new class_1799(ModItems.DHARMA_STAFF));
        player.method_7270(new class_1799(ModItems.VAJRA_PICKAXE));
        player.method_7270(new class_1799(ModItems.LOTUS_HOE));
        player.method_7270(new class_1799(ModItems.MEDITATION_BEADS));
        player.method_7270(new class_1799(ModItems.LOTUS_WAND));
        player.method_7270(new class_1799(ModItems.INCENSE_BUNDLE, 4));
        player.method_7270(new class_1799(ModItems.PRAYER_WHEEL));
        player.method_7270(new class_1799(ModItems.COMPASSION_BOWL));
        player.method_7270(new class_1799(ModItems.KARMA_CHARM));
        player.method_7270(new class_1799(ModItems.SUTRA_SCROLL, 3));
        player.method_7270(new class_1799(ModBlocks.BODHI_ALTAR));
        player.method_7270(new class_1799(ModBlocks.LOTUS_FLOWER, 8));
        player.method_7270(new class_1799(ModBlocks.MEDITATION_THRONE));
        // Adds one of every statue block and one egg per entry in each spawn-egg map, so the kit
        // grows with those maps.
        ModBlocks.STATUES.values().forEach(block -> player.method_7270(new class_1799(block)));
        ModItems.MONK_SPAWN_EGGS.values().forEach(egg -> player.method_7270(new class_1799(egg)));
        ModItems.TEMPLE_MONK_SPAWN_EGGS.values().forEach(egg -> player.method_7270(new class_1799(egg)));
        source.method_9226(() -> class_2561.method_43471("command.bodhi-wisdom-guardians-blvdhtn2.kit"), false);
        return 1;
    }

    public static int buildTemple(class_2168 source) throws CommandSyntaxException {
        class_3222 player = source.method_9207();
        class_3218 world = player.method_51469();
        // The point offset by +2 on x and z from the player's block is passed to
        // commandTempleOrigin, which returns the origin actually built at.
        class_2338 origin = BodhiTempleManager.commandTempleOrigin(world, player.method_24515().method_10069(2, 0, 2));
        BodhiTempleManager.buildTemple(world, origin, false);
        // Unlike the other handlers, this confirmation passes true, so it is also broadcast to
        // operators.
        source.method_9226(() -> class_2561.method_43471("command.bodhi-wisdom-guardians-blvdhtn2.temple"), true);
        return 1;
    }
}
