package solrara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2338;

/**
 * Village temples, the lotus wand, the petals' guide and lotus flowers. The temple sets are static
 * for the JVM, so each test works in its own area, thousands of blocks from the others and from 0,0.
 */
class TemplesTest extends ConsoleTest {
    private static final String MOD = "bodhi-wisdom-guardians-blvdhtn2:";

    /**
     * Only the first output line, "x y z: id".
     */
    private String block(int x, int y, int z) {
        return run("block " + x + " " + y + " " + z).get(0);
    }

    /**
     * Lines are joined with newlines, so a check ending in "\n" holds only at a line's end.
     */
    private String status() {
        return String.join("\n", run("status"));
    }

    @Test
    void aBellAndTicksGiveOneTempleAtTheFirstSiteWithItsPathAndNoSecond() throws ReflectiveOperationException {
        // The village at -41000,41000 starts at site {0, -208}: center -41000,40792, altar at +10,2,10 of the origin.
        run("tp -41000 64 41000", "setblock -41000 64 41000 minecraft:bell", "tick 198");
        // Air after 198 ticks and an altar after 199 pin the tick the temple is built on.
        assertTrue(block(-41001, 66, 40791).endsWith("minecraft:air"));
        run("tick 1");
        assertEquals("-41001 66 40791: " + MOD + "bodhi_altar", block(-41001, 66, 40791));
        // The path runs north from the village with a lantern post every 18 steps.
        assertEquals("-41000 63 40990: minecraft:field_10194", block(-41000, 63, 40990));
        // 40982 is 18 steps north of the bell at 41000.
        assertEquals("-41000 64 40982: minecraft:field_10252", block(-41000, 64, 40982));
        // The path spares the village's bell and its own lanterns.
        assertEquals("-41000 64 41000: minecraft:bell", block(-41000, 64, 41000));
        assertEquals("-41000 65 40982: minecraft:field_16541", block(-41000, 65, 40982));
        run("tick 400");
        // The next site, {0, 208}, stays empty: the village already has its temple.
        assertTrue(block(-41001, 66, 41207).endsWith("minecraft:air"));
        // A restart empties the marks kept in memory; the temple on the map is still found.
        for (String name : List.of("GENERATED_VILLAGE_TEMPLES", "GENERATED_TEMPLE_CENTERS", "BUILT_VILLAGE_TEMPLE_ROUTES")) {
            // The test depends on these field names; renaming one makes getDeclaredField throw.
            Field field = BodhiTempleManager.class.getDeclaredField(name);
            field.setAccessible(true);
            ((Set<?>) field.get(null)).clear();
        }
        run("tick 200");
        // Else the first site is taken again, with a second temple's altar on the roof of the first.
        assertEquals("-41001 88 40791: minecraft:field_10271", block(-41001, 88, 40791));
    }

    @Test
    void aProtectedBlockSkipsASiteAndTwoTemplesNearbyLeaveAThirdVillageWithout() {
        // The village at 47000,-47000 starts at site {-132, -132}; a chest on a sampled column of its
        // footprint (every second one) sends it to {132, -132}.
        run("setblock 46867 64 -47133 minecraft:chest", "tp 47000 64 -47000", "setblock 47000 64 -47000 minecraft:bell", "tick 200");
        assertTrue(block(46867, 66, -47133).endsWith("minecraft:air"), "the chest's site");
        // 47131 is the center 47000 + 132, less one: the same offset as the altar at -41001 in the
        // first test.
        assertEquals("47131 66 -47133: " + MOD + "bodhi_altar", block(47131, 66, -47133));
        run("tp 47500 64 -47000", "setblock 47500 64 -47000 minecraft:bell", "tick 200");
        assertEquals("47499 66 -47169: " + MOD + "bodhi_altar", block(47499, 66, -47169));
        // Every site of a third village lies within 1111 blocks of both temples.
        run("tp 47250 64 -46500", "setblock 47250 64 -46500 minecraft:bell", "give " + MOD + "lotus_wand");
        // The third village gets no temple, and damage 0/32 shows the failed use cost nothing.
        assertEquals(List.of("[action bar] The lotus wand finds no temple; seek a village first."), run("use"));
        assertTrue(status().contains("(damage 0/32)\n"));
    }

    @Test
    void theWandBuildsTheVillageTempleAndTakesThePlayerBackToItLater() {
        // The path spares the village's one bell, so the village is still there for the second use.
        run("tp -53000 64 -53000", "setblock -53000 64 -53000 minecraft:bell", "give " + MOD + "lotus_wand");
        String reached = "[action bar] The lotus wand carries you to the temple at X -53001, Z -53169.";
        assertEquals(List.of(reached), run("use"));
        assertEquals("-53001 66 -53169: " + MOD + "bodhi_altar", block(-53001, 66, -53169));
        String first = status();
        // -53000.50 and -53168.50 are the centers of the altar's column, one block above it at y
        // 67.
        assertTrue(first.startsWith("position -53000.50 67.00 -53168.50 "), first);
        assertTrue(first.contains("(damage 1/32) [cooldown 600]"), first);
        // 600 ticks run out the 600-tick cooldown before the second use; damage then stays at
        // 1/32.
        run("tp -52997 64 -52997", "tick 600");
        player.method_31549().field_7477 = true;
        assertEquals(List.of(reached), run("use"));
        String second = status();
        assertTrue(second.startsWith("position -53000.50 67.00 -53168.50 "), second);
        assertTrue(second.contains("(damage 1/32) [cooldown 600]"), second);
    }

    @Test
    void withNoVillageInReachTheWandSpendsNothing() {
        run("tp 53000 64 53000", "give " + MOD + "lotus_wand");
        assertEquals(List.of("[action bar] The lotus wand finds no temple; seek a village first."), run("use"));
        String status = status();
        assertTrue(status.startsWith("position 53000.00 64.00 53000.00 "), status);
        assertTrue(status.contains("(damage 0/32)\n"), status);
    }

    @Test
    void thePetalsPointTowardTheVillageTempleOrWhereItWillStand() {
        run("tp 59003 64 -58997", "setblock 59000 64 -59000 minecraft:bell", "setblock 58994 64 -58996 minecraft:bell",
                "give " + MOD + "lotus_petals 3");
        // No temple yet: the center directionTarget computes for the village.
        assertEquals(List.of("[action bar] The petals point east, toward X 59216, Z -58892."), run("use", "tick 30"));
        run("tick 170");
        assertEquals(MOD + "bodhi_altar", block(58867, 66, -59133).split(": ")[1]);
        // Once built, the petals name the altar instead, west of the player and away from the
        // earlier target.
        assertEquals(List.of("[action bar] The petals point west, toward X 58867, Z -59133."), run("use", "tick 30"));
        run("tp 62000 64 -62000");
        // Far from any village, the target is the player's own block.
        assertEquals(List.of("[action bar] The petals point here, toward X 62000, Z -62000."), run("use", "tick 30"));
    }

    @Test
    void lotusFlowersGrowOnlyAboveWaterNearThePlayer() {
        run("tp -59000 64 59000", "fill -59010 63 58990 -58990 63 59010 minecraft:water", "tick 400");
        // The water spans 10 blocks each way from -59000, 59000 at y 63; the scan covers 24 each
        // way at y 64, so any lotus outside the water fails.
        int onPond = 0;
        for (int x = -59024; x <= -58976; x++) {
            for (int z = 58976; z <= 59024; z++) {
                if (world.method_8320(new class_2338(x, 64, z)).method_27852(ModBlocks.LOTUS_FLOWER)) {
                    assertTrue(Math.abs(x + 59000) <= 10 && Math.abs(z - 59000) <= 10, x + " " + z);
                    onPond++;
                }
            }
        }
        assertTrue(onPond > 0);
    }
}
