/*
 * Tests the hidden karma rules and the states built on them: fair trades, defending peaceful
 * beings, harm, stealing near an altar, mindful and excessive meals, the heaven and hell states,
 * death with justice reset and rebirth, and the neutralizing of mob and villager grudges. The
 * karma total is read straight from BodhiKarmaManager's private map by reflection, and food drives
 * the hunger bar to a chosen level through exhaust. Most tests tick once before acting, and their
 * waits are sized against each rule's cooldown: one tick short fails, the next tick succeeds.
 * Entity indices used by attack and interact come from the last entities line.
 */
package solrara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertTrue;
import static net.minecraft.class_1294.*;

import java.lang.reflect.Field;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.UUID;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1308;
import net.minecraft.class_1588;
import net.minecraft.class_1646;
import net.minecraft.class_4139;
import net.minecraft.class_4140;
import net.minecraft.HungerManager;
import net.minecraft.VillagerGossips;

class KarmaTest extends ConsoleTest {
    private static final String P = "bodhi-wisdom-guardians-blvdhtn2:";

    /**
     * Reads the private static map by reflection; a player never entered in it counts as karma 0.
     */
    @SuppressWarnings("unchecked")
    private int karma() {
        try {
            Field field = BodhiKarmaManager.class.getDeclaredField("HIDDEN_KARMA");
            field.setAccessible(true);
            return ((Map<UUID, Integer>) field.get(null)).getOrDefault(player.method_5667(), 0);
        } catch (ReflectiveOperationException e) {
            // Wraps reflection failures so a renamed field fails the test instead of being
            // skipped.
            throw new AssertionError(e);
        }
    }

    /** 17 altar offerings of 18 each: karma 306, past the heaven threshold. */
    private void offerAtTheAltar() {
        // 17 trades use 51 of the 64 petals given.
        run("tick", "give " + P + "lotus_petals 64", "setblock 2 64 2 " + P + "bodhi_altar");
        for (int i = 0; i < 17; i++) {
            run("useon 2 64 2");
        }
    }

    /** Exertion down to the food level: every saturation point, then food points, cost 4 each. */
    private void food(int level) {
        HungerManager hunger = player.method_7344();
        // From food 20 and saturation 5 down to level 4: 4 × (5 + 20 − 4) = 84; ceil counts a
        // fractional saturation point as a whole one.
        run("exhaust " + 4 * ((int) Math.ceil(hunger.getSaturation()) + hunger.method_7586() - level));
    }

    private <T> List<T> all(Class<T> type) {
        return world.getEntities().stream().filter(type::isInstance).map(type::cast).toList();
    }

    @Test
    void aPlainVillagerTradeIsFairOnceIn900TicksButAMonkIsNoTrade() {
        run("tick", "summon minecraft:villager 3 64 0", "summon " + P + "shakyamuni_monk 0 64 30", "entities");
        // Villager is index 0 and the monk index 1.
        assertEquals(List.of("[action bar] A fair exchange with a villager plants a small seed of wholesome karma."), run("interact 0"));
        // The repeat trade and the one at tick 899 fall inside the 900-tick window and print
        // nothing.
        assertEquals(List.of(), run("interact 0", "tick 899", "interact 0"));
        assertEquals(4, karma());
        assertEquals(1, run("tick", "interact 0").size());
        assertFalse(run("interact 1").toString().contains("fair exchange"));
        // The 9 covers the second fair trade and whatever the monk interaction adds; the monk
        // never prints a fair-exchange line.
        assertEquals(9, karma());
    }

    @Test
    void hittingAHostileNearAPeacefulBeingIsDefenceOnceIn400Ticks() {
        // The hostile at index 0 is 17 blocks from the villager; the hostile at index 2 has
        // nothing peaceful beside it.
        run("tick", "summon minecraft:field_6051 3 64 0", "summon minecraft:villager 20 64 0", "summon minecraft:field_6137 60 64 0", "entities");
        assertEquals(List.of("[action bar] Protecting peaceful beings strengthens compassionate karma."), run("attack 0"));
        // Hitting the lone hostile and hitting inside the 400-tick window both print nothing.
        assertEquals(List.of(), run("attack 2", "tick 399", "attack 0"));
        assertEquals(6, karma());
        assertEquals(1, run("tick", "attack 0").size());
        // Each counted defence adds 6: 6 + 6 = 12.
        assertEquals(12, karma());
    }

    @Test
    void harmToVillagersAndPassiveBeingsCountsOnceIn60TicksEach() {
        run("tick", "summon minecraft:villager 3 64 0", "summon " + P + "shakyamuni_monk 6 64 0", "entities");
        // a villager hit inside its cooldown falls through to passive harm
        assertEquals(List.of(), run("attack 0", "attack 0", "attack 0", "tick 59", "attack 0"));
        // The first hit costs 12 for the villager and the second 5 as passive harm; the third and
        // the one at tick 59 are inside both 60-tick windows.
        assertEquals(-12 - 5, karma());
        run("tick", "attack 1", "attack 1", "attack 0");
        // the monk's own -45 a hit, -5 as a passive being, -12 for the villager
        assertEquals(-17 - 90 - 5 - 12, karma());
    }

    @Test
    void openingAContainerNearAnAltarIsStealingOnceIn1800Ticks() {
        run("tick", "setblock 0 70 0 " + P + "bodhi_altar", "setblock 20 62 -20 minecraft:chest",
                "setblock 19 78 0 minecraft:barrel", "setblock 5 64 0 minecraft:trapped_chest", "setblock 21 64 0 minecraft:chest");
        // The chest 20 blocks out on x and z and 8 below the altar still counts as near it.
        assertEquals(List.of("[action bar] Taking from a temple chest without offering clouds the mind and lowers hidden karma."), run("useon 20 62 -20"));
        assertEquals(List.of(), run("useon 19 78 0", "tick 1799", "useon 5 64 0"));
        // The barrel and the trapped chest fall inside the 1800-tick window, so only one theft,
        // -35, is counted.
        assertEquals(-35, karma());
        run("setblock 0 79 5 minecraft:barrel");
        // On tick 1800 the chest at x 21 and the barrel 9 above stay silent, so both are out of
        // the altar's reach.
        assertEquals(List.of(), run("tick", "useon 21 64 0", "useon 0 79 5"));
        assertEquals(1, run("useon 5 64 0").size());
        // The trapped chest 6 below then counts, making -35 × 2 = -70.
        assertEquals(-70, karma());
    }

    @Test
    void moderateMealsGiveTheVerseAndEveryThirdTheLongevityBonus() {
        food(4);
        // Gives an effect that the moderate meal must remove.
        player.method_6092(new net.minecraft.class_1293(field_5903, 2000, 0));
        List<String> first = run("tick", "give " + P + "lotus_bread 4", "use", "tick 32");
        assertEquals(2, first.size());
        assertTrue(first.get(0).startsWith("[chat] Mealtime reflection: When a person is constantly mindful"));
        assertEquals("[action bar] You eat as medicine for the body: enough to continue, blameless and at ease.", first.get(1));
        assertTrue(player.hasStatusEffect(field_5924) && player.hasStatusEffect(field_5907));
        // The given effect is gone and two others are added; a moderate meal adds 2 karma.
        assertFalse(player.hasStatusEffect(field_5903));
        assertEquals(2, karma());
        food(4);
        // Eaten right after the first, this meal prints nothing.
        assertEquals(List.of(), run("use", "tick 32"));
        food(4);
        // The first verse came at tick 33 (1 + 32), and this meal ends 240 ticks later, at tick
        // 273, with one line.
        assertEquals(1, run("tick 176", "use", "tick 32").size());
        food(4);
        // Eating ends at tick 513, 240 after the last, and brings only the bonus line.
        assertEquals(List.of("[action bar] Three mindful meals have protected your vitality; afflictions grow more slender."), run("tick 208", "use", "tick 32"));
        assertTrue(player.hasStatusEffect(field_5898));
        assertEquals(5, player.getExperience());
    }

    @Test
    void eatingFromEighteenOrToAFullBarBringsThePasenadiReminder() {
        // From food 15 the bread fills the bar.
        food(15);
        List<String> lines = run("tick", "give " + P + "lotus_bread 3", "use", "tick 32");
        assertEquals("[action bar] Remember King Pasenadi: pause before excess, know when enough food has been taken.", lines.get(1));
        assertTrue(player.hasStatusEffect(field_5909));
        // Eating to full costs 1 karma.
        assertEquals(-1, karma());
        food(18);
        // This second full meal falls inside the reminder's window, so it prints nothing and costs
        // no karma.
        assertEquals(List.of(), run("tick 150", "use", "tick 32"));
        food(18);
        // Thirty ticks later a full meal is counted again and karma drops to -2.
        assertEquals(1, run("tick 30", "use", "tick 32").size());
        assertEquals(-2, karma());
        // Dying hungry and respawning to a full bar is no meal.
        food(4);
        assertTrue(run("tick 300", "kill", "tick", "respawn", "tick 30").stream().noneMatch(line -> line.contains("Pasenadi")));
    }

    @Test
    void offeringsReachTheHeavenStateWhichCalmsHostilesWithin18() {
        offerAtTheAltar();
        run("summon minecraft:field_6051 10 64 0", "summon minecraft:field_6051 40 64 0");
        // Both hostiles target the player before the state takes effect.
        all(class_1588.class).forEach(mob -> mob.method_5980(player));
        assertTrue(run("tick").get(0).startsWith("[chat] Heaven State blossoms from wholesome karma."));
        run("tick 80");
        assertTrue(player.hasStatusEffect(field_5925) && player.hasStatusEffect(field_5913));
        class_1588 near = all(class_1588.class).get(0), far = all(class_1588.class).get(1);
        // The hostile 10 blocks away loses its target and gets two effects; the one at 40 is
        // beyond 18 and keeps the player as its target.
        assertNull(near.method_5968());
        assertTrue(near.hasStatusEffect(field_5911) && near.hasStatusEffect(field_5909));
        assertEquals(player, far.method_5968());
    }

    @Test
    void harmReachesTheHellStateWhosePressureSummonsHostilesUnlessSevenAreNear() {
        run("tick", "summon " + P + "shakyamuni_monk 3 64 0", "entities");
        for (int i = 0; i < 7; i++) {
            // Seven hits on the monk at 45 karma each push karma into the hell state; each hit
            // also leaves one more hostile standing far off.
            run("summon minecraft:field_6137 28 64 -28", "attack 0");
        }
        assertTrue(run("tick").get(0).startsWith("[chat] Hell State arises from painful karma."));
        run("tick 1440");
        assertTrue(player.hasStatusEffect(field_38092) && player.method_7344().getExhaustion() > 0);
        // With the seven hostiles near, the pressure summons none, and the count stays 7.
        assertEquals(7, all(class_1588.class).size());
        run("tp 500.5 64 500.5", "tick 1440");
        List<class_1588> summoned = all(class_1588.class).stream().filter(mob -> mob.method_5968() == player).toList();
        assertFalse(summoned.isEmpty());
        // Away from them, summoned hostiles target the player from a squared distance between 36
        // and 648, so 6 to about 25.5 blocks.
        summoned.forEach(mob -> assertTrue(mob.method_5858(player) >= 36 && mob.method_5858(player) <= 2 * 18 * 18));
        run("kill", "tick");
        summoned.forEach(mob -> assertNull(mob.method_5968()));
        // Death clears the summoned hostiles' targets and the hell-state effects.
        assertFalse(player.hasStatusEffect(field_38092) || player.hasStatusEffect(field_5909));
        List<String> reborn = run("respawn", "tick 21");
        assertTrue(reborn.get(2).startsWith("[chat] Your karma has led you to a realm of suffering in "), reborn.get(2));
    }

    @Test
    void deathServesJusticeAndRebirthFollowsTheCapturedKarmaWithGrace() {
        offerAtTheAltar();
        run("tick 80", "summon minecraft:villager 3 64 0", "entities");
        // The tag must be removed by the justice reset that follows death.
        player.method_5780("KingdomBounty");
        run("summon minecraft:field_6051 6 64 0", "kill", "tick");
        assertEquals(0, karma());
        // Death zeroes karma and leaves the justice tag as the player's only tag.
        assertEquals(Set.of("ConflictResolvedByJustice"), player.method_5752());
        List<String> reborn = run("respawn", "tick 21");
        assertEquals("[chat] Justice is served: village, faction, kingdom, and Bodhi anger are cleared. You have 20 seconds of peace.", reborn.get(0));
        assertTrue(reborn.get(1).startsWith("[chat] Dependent origination ripens: "));
        assertTrue(reborn.get(2).startsWith("[chat] Your karma has led you to a fortunate rebirth in "), reborn.get(2));
        // During grace the attack is stopped and the villager keeps full health.
        assertEquals(List.of("[action bar] Justice has just been served; the village peace window prevents a new hostility loop."), run("attack 0"));
        assertEquals(20.0F, all(class_1646.class).get(0).getHealth());
        // The 21 + 380 ticks after respawn pass the 400-tick, 20-second grace.
        run("tick 380");
        assertFalse(PlayerAngerResetManager.isInGrace(player));
        run("attack 0", "kill", "tick", "respawn", "tick 21");
        // Karma after the grace attack leads to the neutral rebirth line, which ends the output.
        assertTrue(out.get(out.size() - 1).endsWith("Human practice remains possible in the main world."), out.toString());
    }

    @Test
    void neutralizingClearsTargetsTagsGossipAndMemoriesOfThePlayer() {
        run("tick", "summon minecraft:field_6051 3 64 0", "summon minecraft:villager 0 64 3", "summon minecraft:villager 5000 64 0");
        class_1308 mob = all(class_1588.class).get(0);
        class_1646 villager = all(class_1646.class).get(0), farVillager = all(class_1646.class).get(1);
        mob.method_5980(player);
        // Gives the hostile a tag that the reset must replace.
        mob.method_5780("GuardAggro");
        villager.method_6015(player);
        UUID me = player.method_5667();
        VillagerGossips gossip = farVillager.method_21651();
        gossip.startGossip(me, class_4139.field_18424, 25);
        gossip.startGossip(me, class_4139.field_18425, 10);
        // Memories about the player, and two about the mob, on a villager 5000 blocks away, which
        // shows the reset ignores distance.
        farVillager.method_18868().remember(class_4140.field_18452, me);
        farVillager.method_18868().remember(class_4140.field_22333, mob);
        farVillager.method_18868().remember(class_4140.field_18451, mob);
        PlayerAngerResetManager.markBodhiPunishmentResolved(player);
        assertTrue(PlayerAngerResetManager.isInGrace(player));
        assertNull(mob.method_5968());
        assertEquals(Set.of("ConflictResolvedByJustice"), mob.method_5752());
        assertNull(villager.method_6065());
        assertEquals(0, gossip.getValue(me, class_4139.field_18424) + gossip.getValue(me, class_4139.field_18425));
        // Of the three memories only the one stored under field_18451 survives.
        assertEquals(Set.of(class_4140.field_18451), farVillager.method_18868().getMemories().keySet());
        mob.method_5980(player);
        // A target set again during grace is cleared within 20 ticks.
        run("tick 20");
        assertNull(mob.method_5968());
    }
}
