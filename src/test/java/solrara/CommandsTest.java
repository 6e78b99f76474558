/*
 * Runs the /bodhi subcommands and checks their effects: the pilgrim kit's slot layout, the refusal
 * of kit and temple below permission level two, the teaching texts, the village ledger after a
 * death, and the temple built near the player. Inventory and entity state are read back through
 * the console's status, entities and block lines. The permission and no-player cases use
 * console.runCommand with a hand-built command source instead of run, so they bypass its clearing
 * of out.
 */
package solrara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2168;

class CommandsTest extends ConsoleTest {
    private static final String MOD = BodhiWisdomGuardians.MOD_ID + ":";

    /**
     * Keeps only the status lines that describe inventory slots.
     */
    private List<String> slots() {
        return run("status").stream().filter(line -> line.startsWith("  slot ")).toList();
    }

    @Test
    void kitFillsTheInventoryWithEveryStackAndItsCount() {
        assertEquals(List.of("[chat] You receive a Bodhi pilgrim kit."), run("/bodhi kit"));
        List<String> slots = slots();
        // The kit holds 38 stacks; the 36 slots take the first 36, up to the ninth monk egg.
        assertEquals(36, slots.size());
        // The first 18 kit stacks in slot order, each written as count and path.
        String[] fixed = {"24 lotus_petals", "2 lotus_petal_soup", "4 lotus_bread", "2 wisdom_lotus", "1 bodhi_bell",
                "1 dharma_staff", "1 vajra_pickaxe", "1 lotus_hoe", "1 meditation_beads", "1 lotus_wand", "4 incense_bundle",
                "1 prayer_wheel", "1 compassion_bowl", "1 karma_charm", "3 sutra_scroll", "1 bodhi_altar", "8 lotus_flower",
                "1 meditation_throne"};
        for (int i = 0; i < fixed.length; i++) {
            String[] countAndId = fixed[i].split(" ");
            String expected = countAndId[0] + " " + MOD + countAndId[1];
            // The optional * marks the selected slot, and the damage suffix is optional because
            // only some items have durability; their maximum is not pinned here.
            assertTrue(slots.get(i).matches("  slot " + i + "\\*?: " + expected + "( \\(damage 0/\\d+\\))?"), slots.get(i));
        }
        GuardianWisdom[] wisdoms = GuardianWisdom.values();
        for (int i = 0; i < wisdoms.length; i++) {
            // Statues fill slots 18 onwards and monk eggs slots 27 onwards, one pair per wisdom.
            assertEquals("  slot " + (18 + i) + ": 1 " + MOD + wisdoms[i].id, slots.get(18 + i));
            assertEquals("  slot " + (27 + i) + ": 1 " + MOD + ModEntities.monkSpawnEggId(wisdoms[i]), slots.get(27 + i));
        }
    }

    @Test
    void kitAndTempleAreRefusedBelowPermissionLevelTwo() {
        // At levels 0 and 1 the dispatcher treats both subcommands as unknown, so the error names
        // the command rather than a permission.
        console.runCommand(new class_2168(player, 0, console::feedback), "/bodhi kit");
        console.runCommand(new class_2168(player, 1, console::feedback), "/bodhi temple");
        assertEquals(List.of("[error] Unknown or incomplete command: bodhi kit", "[error] Unknown or incomplete command: bodhi temple"), out);
        // Nothing was given, spawned or built: the inventory is empty, no entity is near and the
        // probed block is still air.
        assertEquals(List.of(), slots());
        assertEquals(List.of("no entities within 64.0"), run("entities"));
        assertEquals(List.of("12 66 12: minecraft:air"), run("block 12 66 12"));
    }

    @Test
    void teachingsSendTheirLinesFromTheLanguageFile() {
        assertEquals(List.of("[chat] Offer 3 lotus petals at the Bodhi altar to receive a wisdom lotus.",
                "[chat] Offer a petal at a guardian statue to receive its blessing.",
                "[chat] Monks accept one gift from each pilgrim per day; give freely, without grasping."), run("/bodhi offerings"));
        // The looped teachings: every numbered key up to the bound resolves.
        for (String teaching : List.of("rebirth 8", "path 5", "mindful 4")) {
            // Each entry pairs a teaching with the number of lines it must print.
            String[] nameAndCount = teaching.split(" ");
            List<String> lines = run("/bodhi " + nameAndCount[0]);
            assertEquals(Integer.parseInt(nameAndCount[1]), lines.size(), teaching);
            lines.forEach(line -> assertTrue(line.startsWith("[chat] ") && !line.contains("command.bodhi"), line));
        }
    }

    @Test
    void ledgerShowsTheJusticeResetAfterADeath() {
        String none = "[chat] Village Ledger: no justice reset has been recorded for you yet.";
        assertEquals(List.of(none), run("/bodhi ledger"));
        // The ledger is one chat message whose lines are split on newlines after the death has
        // been handled by a tick.
        List<String> ledger = run("kill", "tick", "/bodhi ledger");
        assertEquals(1, ledger.size());
        assertEquals(List.of("[chat] Village Ledger \u2014 justice served", "Player hostility cleared: cleared",
                "Faction anger cleared: cleared", "Kingdom hostility cleared: cleared", "Karma reset: cleared",
                "Villager memories neutralized: cleared", "Guard aggro reset: cleared", "Combat targets reset: cleared",
                "Respawn grace remaining: 20s"), List.of(ledger.get(0).split("\n")));
        // 100 ticks is 5 seconds at 20 ticks a second, so the 20-second grace shows 15 left.
        assertTrue(run("tick 100", "/bodhi ledger").get(0).endsWith("Respawn grace remaining: 15s"));
    }

    @Test
    void ledgerFromASourceWithNoPlayerEndsInAnError() {
        // A source with no entity, even at level 4, reaches the command and fails with the
        // player-required error.
        console.runCommand(new class_2168(null, 4, console::feedback), "/bodhi ledger");
        assertEquals(List.of("[error] A player is required to run this command here"), out);
    }

    @Test
    void templeRaisesTheAltarBedroomsGardensAndSeventeenMonks() {
        // From (4000, 64, 4000) the origin is (4002, 64, 4002).
        assertEquals(List.of("[chat] A Bodhi temple has been raised nearby."), run("tp 4000.5 64 4000.5", "/bodhi temple"));
        // The temple's parts sit at offsets from the origin: the altar, for example, stands at
        // 4012 66 4012, ten blocks east and south of 4002 64 4002; the chest's contents are listed
        // by slot.
        assertEquals(List.of(
                "4012 65 4012: minecraft:field_10234",
                "4012 66 4012: " + MOD + "bodhi_altar",
                "4013 65 4017: " + MOD + "meditation_throne",
                "4010 65 3996: minecraft:field_10019[facing=east,part=field_12557]",
                "4012 65 4002: minecraft:field_10521[facing=north,half=field_12607,hinge=field_12588]",
                "4002 64 3973: minecraft:farmland",
                "4002 65 3973: minecraft:beetroots[age=5]",
                "4010 65 3993: minecraft:chest[facing=south]",
                "  chest: 5: 4 " + MOD + "lotus_petals, 6: 2 minecraft:field_8229, 7: 2 " + MOD + "incense_bundle, 8: 1 "
                        + MOD + "karma_charm (damage 0/80), 9: 2 minecraft:field_8529"),
                run("block 4012 65 4012", "block 4012 66 4012", "block 4013 65 4017", "block 4010 65 3996",
                        "block 4012 65 4002", "block 4002 64 3973", "block 4002 65 3973", "block 4010 65 3993"));
        List<String> monks = run("entities 80");
        // 17 entities in all, split into exactly one monk per wisdom and eight temple monks.
        assertEquals(17, monks.size());
        for (GuardianWisdom wisdom : GuardianWisdom.values()) {
            assertEquals(1, monks.stream().filter(line -> line.contains(" " + MOD + ModEntities.monkId(wisdom) + " at ")).count(), wisdom.id);
        }
        assertEquals(8, monks.stream().filter(line -> line.contains(" " + MOD + "temple_monk_")).count());
    }
}
