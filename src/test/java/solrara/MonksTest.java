/*
 * Tests the monk entities end to end through ConsoleTest's run, which executes console commands
 * such as summon, give, interact, attack, tick and time add against a shared world and player and
 * returns the printed lines. The tests cover sayings, once-a-day offerings, karma totals that
 * trigger the Heaven and Hell messages, saving and loading of donation days, farming, guarding
 * against hostiles, and breeding. Every test that uses interact or attack runs entities after
 * summoning, and the number it passes picks one listed entity.
 */
package solrara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;
import java.util.Set;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1294;
import net.minecraft.class_1297;
import net.minecraft.class_1588;
import net.minecraft.class_1646;
import net.minecraft.class_2487;
import net.minecraft.class_3730;

class MonksTest extends ConsoleTest {
    /**
     * Mod namespace with its colon, prefixed to ids; with the colon removed it forms the middle
     * part of the saying translation keys.
     */
    private static final String M = "bodhi-wisdom-guardians-blvdhtn2:";
    private static final String EXCERPT = "[chat] If a person with a pure mind gives a gift to the Sangha";
    private static final String ALREADY = "[action bar] This monk has already accepted your gift today.";
    private static final String HELL = "[chat] Hell State arises from painful karma.";
    private static final String HEAVEN = "[chat] Heaven State blossoms from wholesome karma.";

    private <T extends class_1297> T only(Class<T> type) {
        // Gives the first matching entity in the world's iteration order, or null when there is
        // none, so callers keep only one entity of the type.
        return world.getEntities().stream().filter(type::isInstance).map(type::cast).findFirst().orElse(null);
    }

    private static boolean starts(List<String> lines, String prefix) {
        // Exactly one output line is required, so an extra message fails the check just as a wrong
        // one does.
        return lines.size() == 1 && lines.get(0).startsWith(prefix);
    }

    /** Ticks one at a time until the block line reads as expected; false if it never does within max ticks. */
    private boolean tickUntil(String pos, String expected, int max) {
        for (int i = 0; i < max; i++) {
            // The state is read before each tick, so with max 200 the states after 0 to 199 ticks
            // are checked and the result of the last tick is never read.
            if (run("block " + pos).equals(List.of(pos + ": " + expected))) {
                return true;
            }
            run("tick");
        }
        return false;
    }

    @Test
    void eachMonkSaysOneOfItsOwnThreeSayings() {
        run("summon " + M + "amoghasiddhi_monk 3 64 3", "summon " + M + "temple_monk_lotus 3 64 6", "entities");
        // Each row holds the entity number, the id suffix, and the display name that starts the
        // chat line.
        for (String[] monk : new String[][] {{"0", "amoghasiddhi_monk", "Amoghasiddhi"}, {"1", "temple_monk_lotus", "Lotus Temple Monk"}}) {
            List<String> said = run("interact " + monk[0]);
            // Builds the expected line for sayings 1 to 3, for example the key
            // message.<namespace>.saying.amoghasiddhi_monk.2 turned into text.
            List<String> sayings = List.of(1, 2, 3).stream()
                    .map(n -> "[chat] " + monk[2] + " says: " + net.minecraft.class_2561.method_43471("message." + M.replace(":", "") + ".saying." + monk[1] + "." + n).getString())
                    .toList();
            assertEquals(1, said.size());
            assertTrue(sayings.contains(said.get(0)), said.get(0));
            // Output that still holds "message." means a key was printed instead of its text.
            assertFalse(said.get(0).contains("message."), said.get(0));
        }
    }

    @Test
    void anOfferingIsTakenOncePerPlayerPerDay() {
        // Three petals are given: the first offering takes one (3 to 2), the refused repeat takes
        // none, and after 24000 ticks the next day's offering takes another (2 to 1).
        run("summon " + M + "budai_monk 3 64 3", "give " + M + "lotus_petals 3", "entities");
        assertTrue(starts(run("interact 0"), EXCERPT));
        assertEquals(2, player.method_6047().method_7947());
        assertEquals(List.of(ALREADY), run("interact 0"));
        assertEquals(2, player.method_6047().method_7947());
        assertTrue(starts(run("time add 24000", "interact 0"), EXCERPT));
        assertEquals(1, player.method_6047().method_7947());
    }

    @Test
    void aWisdomLotusIsWorth45AndACreativePlayerKeepsIt() {
        // field_7477 is set to true here, and the count of 1 at the end shows the stack was never
        // used up.
        player.method_31549().field_7477 = true;
        run("summon " + M + "temple_monk_saffron 3 64 3", "give " + M + "wisdom_lotus", "entities");
        // Six days at 45 karma each reach 270, which is below the Heaven State; the seventh
        // offering brings the total to 315, which triggers it on the next tick.
        for (int day = 1; day <= 6; day++) {
            assertTrue(starts(run("interact 0", "time add 24000"), EXCERPT));
        }
        assertEquals(List.of(), run("tick"), "270 karma is no Heaven State");
        assertTrue(starts(run("interact 0"), EXCERPT));
        assertTrue(starts(run("tick"), HEAVEN), "315 karma is");
        assertEquals(1, player.method_6047().method_7947());
    }

    @Test
    void donationDaysSurviveSavingAndLoadingAndBadKeysAreSkipped() {
        run("summon " + M + "vairocana_monk 3 64 3", "give " + M + "incense_stick 2", "entities", "interact 0");
        BodhiMonkEntity old = only(BodhiMonkEntity.class);
        class_2487 nbt = new class_2487();
        old.method_5652(nbt);
        // The saved NBT gets an extra entry under a key that is not a UUID, so loading must skip
        // it.
        nbt.method_10562("BodhiDonationDays").get().method_10544("not-a-uuid", 0L);
        // A fresh entity loads that NBT and takes the old monk's place, so the refusal below can
        // only come from the donation days it loaded.
        BodhiMonkEntity loaded = ModEntities.MONKS.get(GuardianWisdom.VAIROCANA).method_5883(world, class_3730.COMMAND);
        loaded.method_5749(nbt);
        old.method_31472();
        loaded.method_5808(3, 64, 3, 0, 0);
        world.method_8649(loaded);
        // tick prints nothing and entities prints one line, so the second line is the reply to
        // interact.
        assertEquals(List.of(ALREADY), run("tick", "entities", "interact 0").subList(1, 2));
        class_2487 saved = new class_2487();
        loaded.method_5652(saved);
        // Saving again keeps only the player's UUID key, which shows that the bad key was dropped
        // and not carried along.
        assertEquals(Set.of(player.method_5667().toString()), saved.method_10562("BodhiDonationDays").get().method_10541());
        assertTrue(starts(run("time add 24000", "interact 0"), EXCERPT));
    }

    @Test
    void attackingAMonkRecordsHarmUntilTheHellStateShows() {
        run("summon " + M + "shakyamuni_monk 3 64 3", "entities");
        // Going by the assertion message, six attacks give 6 x 45 + 5 harm, which is short of the
        // Hell State; the seventh attack crosses it and leaves the monk at 13 health.
        for (int i = 0; i < 6; i++) {
            run("attack 0");
        }
        assertEquals(List.of(), run("tick"), "6 x 45 + 5 is not yet hell");
        assertEquals(List.of(), run("attack 0"));
        assertTrue(starts(run("tick"), HELL));
        assertEquals(13.0F, only(BodhiMonkEntity.class).getHealth());
    }

    @Test
    void harmIsRecordedEvenWhenTheHitFails() {
        run("summon " + M + "temple_monk_saffron 3 64 3", "entities");
        // method_5684(true) is applied to the monk, and its health stays at 20, yet seven attacks
        // still reach Hell, so harm counts per attack and not per damage dealt.
        only(TempleMonkEntity.class).method_5684(true);
        for (int i = 0; i < 7; i++) {
            run("attack 0");
        }
        assertTrue(starts(run("tick"), HELL));
        assertEquals(20.0F, only(TempleMonkEntity.class).getHealth());
    }

    @Test
    void aMonkTillsPlantsAndGrowsUntilTheCropIsMature() {
        run("summon " + M + "maitreya_monk 3 64 3");
        // the first grass with air above in the monk's search box is its far corner
        assertTrue(tickUntil("-33 63 -33", "minecraft:farmland", 600));
        assertTrue(tickUntil("-33 64 -33", "minecraft:wheat[age=0]", 200));
        assertTrue(tickUntil("-33 64 -33", "minecraft:wheat[age=1]", 200));
        assertTrue(tickUntil("-33 64 -33", "minecraft:wheat[age=7]", 800));
        // Age 0 is not seen again within 300 ticks, so the ripe crop is not harvested and
        // replanted in that time.
        assertFalse(tickUntil("-33 64 -33", "minecraft:wheat[age=0]", 300), "a mature crop is left alone");
        assertTrue(only(BodhiMonkEntity.class).method_5649(-32.5, 64, -32.5) > 9.0, "the monk moved on");
    }

    @Test
    void monksNearAPlayerRepelMobsAndThrowOutTheClosest() {
        // The monk is at 3,64,3, the first hostile is 5 blocks east, and the second is 15 blocks
        // south; both are then made to target the player.
        run("summon " + M + "budai_monk 3 64 3", "summon minecraft:field_6051 8 64 3", "summon minecraft:field_6137 3 64 18");
        List<class_1588> hostiles = world.getEntities().stream().filter(e -> e instanceof class_1588).map(e -> (class_1588) e).toList();
        hostiles.forEach(h -> h.method_5980(player));
        run("tick 10");
        BodhiMonkEntity monk = only(BodhiMonkEntity.class);
        for (class_1588 hostile : hostiles) {
            assertNull(hostile.method_5968());
            assertNotNull(hostile.getStatusEffect(class_1294.field_5909));
        }
        // hostiles.get(0) is treated as the nearer mob, which relies on the world listing entities
        // in summon order.
        assertTrue(monk.method_5858(hostiles.get(0)) >= 24 * 24, "thrown out of the aura");
        assertTrue(hostiles.get(1).method_5649(3, 64, 18) < 1.0, "pushed, not thrown");
        run("tick");
        // One tick later the farther mob's z is past 18.5, more than half a block further from the
        // monk at z 3.
        assertTrue(hostiles.get(1).method_23321() > 18.5, "pushed away from the monk");
    }

    @Test
    void aMonkFarFromPlayersKillsAHostileThenGoesBackToGardening() {
        // At x 3000 the monk is far from the player, so it fights the mob 5 blocks away instead of
        // repelling it.
        run("summon " + M + "temple_monk_lotus 3000 64 0", "summon minecraft:field_6137 3005 64 0");
        class_1588 hostile = only(class_1588.class);
        TempleMonkEntity monk = only(TempleMonkEntity.class);
        run("tick");
        assertEquals(hostile, monk.method_5968());
        run("tick 100");
        assertTrue(hostile.isRemoved());
        assertNull(monk.method_5968());
        assertEquals(20.0F, monk.getHealth());
        assertTrue(tickUntil("2968 63 -36", "minecraft:farmland", 600));
    }

    @Test
    void aMonksChildIsAPlainVillager() {
        run("summon " + M + "akshobhya_monk 3 64 3");
        // The partner argument is null, and comparing the exact class rejects a monk subclass as
        // the child.
        class_1646 child = (class_1646) only(BodhiMonkEntity.class).method_5613(world, null);
        assertEquals(class_1646.class, child.getClass());
    }
}
