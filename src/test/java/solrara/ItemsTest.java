/*
 * Covers the mod's usable items through console lines: bell, staff, wisdom lotus, the gift items,
 * compassion bowl, petals, soup, bread and meditation beads. Each test gives items, selects a
 * slot, issues use and tick lines, then reads the results back from status lines through slot and
 * effects, from player health, food and experience, and from the hidden karma read by reflection
 * in karma. Worked values assume the player starts at food 20 with saturation 5, as the exhaust
 * amounts traced below confirm. Cooldowns are keyed per item, shared across stacks, and the tests
 * count ticks exactly to hit their last tick.
 */
package solrara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.lang.reflect.Method;
import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1297;
import net.minecraft.class_1308;
import net.minecraft.class_3222;

class ItemsTest extends ConsoleTest {
    /**
     * Namespace prefix written before every mod id in the console lines.
     */
    private static final String M = "bodhi-wisdom-guardians-blvdhtn2:";

    /**
     * Calls the private static getKarma through reflection, so the tests can read karma without a
     * public accessor.
     */
    private static int karma(class_3222 player) throws Exception {
        Method getKarma = BodhiKarmaManager.class.getDeclaredMethod("getKarma", class_3222.class);
        getKarma.setAccessible(true);
        return (int) getKarma.invoke(null, player);
    }

    /** The status line of an inventory slot. */
    private String slot(int slot) {
        // A slot absent from the status output is reported as "none", which is how emptied stacks
        // are checked.
        return run("status").stream().filter(line -> line.startsWith("  slot " + slot)).findFirst().orElse("  slot " + slot + ": none");
    }

    private String effects() {
        // The effects summary is the third line of the status output.
        return run("status").get(2);
    }

    @Test
    void bellStaffAndWisdomLotusGiveTheirEffectsAndCosts() throws Exception {
        // The bell gives two 100-tick effects, costs one of 96 durability points and starts a
        // 160-tick cooldown.
        assertEquals(List.of("[action bar] The bell rings clear; your mind settles."), run("give " + M + "bodhi_bell", "use"));
        assertEquals("effects: field_5924 0 (100 ticks), field_5907 0 (100 ticks)", effects());
        assertEquals("  slot 0*: 1 " + M + "bodhi_bell (damage 1/96) [cooldown 160]", slot(0));

        assertEquals(List.of("[action bar] The Dharma staff fills you with steady strength."), run("give " + M + "dharma_staff", "select 1", "use"));
        // The staff's 400-tick effect replaces the bell's 100-tick one of the same kind and adds a
        // third; it costs one of 250 durability points and sets a 360-tick cooldown.
        assertEquals("effects: field_5924 0 (100 ticks), field_5907 0 (400 ticks), field_5910 0 (600 ticks)", effects());
        assertEquals("  slot 1*: 1 " + M + "dharma_staff (damage 1/250) [cooldown 360]", slot(1));

        int before = karma(player);
        // The second use prints its line too, so the output has 2 lines; both lotuses are eaten
        // and slot 2 empties.
        List<String> lotus = run("give " + M + "wisdom_lotus 2", "select 2", "use", "use");
        assertEquals(List.of("[action bar] The wisdom lotus opens, and deep calm arises."), lotus.subList(0, 1));
        assertEquals(2, lotus.size(), "the lotus has no cooldown");
        assertTrue(effects().contains("field_5924 1 (1800 ticks)") && effects().contains("field_5925 0 (1800 ticks)"), effects());
        // Experience is 24 after the bell, staff and two lotuses, and karma rises by 6 over the
        // two lotus uses.
        assertEquals(24, player.getExperience());
        assertEquals(before + 6, karma(player));
        assertEquals("  slot 2: none", slot(2));
    }

    @Test
    void theFiveGiftsAndTheCompassionBowlHealingEveryoneWithinEight() throws Exception {
        // The five gifts go to slots 0 to 4 in the order given.
        run("give " + M + "incense_stick 2", "give " + M + "prayer_wheel", "give " + M + "karma_charm", "give " + M + "sutra_scroll 2", "give " + M + "incense_bundle");
        assertEquals(List.of("[action bar] Incense smoke rises, and your sight grows clear."), run("use"));
        // One of the two sticks is spent; an item without durability shows no damage, only its
        // 400-tick cooldown.
        assertEquals("  slot 0*: 1 " + M + "incense_stick [cooldown 400]", slot(0));
        assertEquals("[action bar] The prayer wheel turns, and your steps grow light.", run("select 1", "use").get(0));
        assertEquals("  slot 1*: 1 " + M + "prayer_wheel (damage 1/96) [cooldown 400]", slot(1));
        assertEquals("[action bar] The karma charm brings good fortune and protection.", run("select 2", "use").get(0));
        assertEquals("  slot 2*: 1 " + M + "karma_charm (damage 1/80) [cooldown 400]", slot(2));
        int before = karma(player);
        assertEquals("[action bar] You read the sutra scroll, and wisdom deepens.", run("select 3", "use").get(0));
        assertEquals("  slot 3*: 1 " + M + "sutra_scroll [cooldown 400]", slot(3));
        // Reading a scroll adds 2 karma, and one of the two scrolls remains.
        assertEquals(before + 2, karma(player));
        assertEquals(22, player.getExperience());
        // All eight effects are listed in the order they were applied, with their amplifiers and
        // remaining ticks.
        assertEquals("effects: field_5925 0 (2400 ticks), field_5907 0 (900 ticks), field_5904 0 (1400 ticks), field_5917 0 (1400 ticks), "
                + "field_5898 1 (1800 ticks), field_5918 0 (1800 ticks), field_5910 0 (900 ticks), field_5924 0 (400 ticks)", effects());
        // The bundle is another item: not cooling down, and spent too.
        run("select 4", "use");
        assertEquals("  slot 4: none", slot(4));

        // Two hurt within 8 blocks (one hostile), one at 12 blocks; the user counts for no karma.
        run("summon minecraft:villager 3 64 3", "summon minecraft:field_6051 8 64 0", "summon minecraft:villager 12 64 0", "entities");
        // Each attack takes 1 health, as the villager left outside the bowl's range shows at 19.0.
        run("attack 0", "attack 1", "attack 2");
        // At 10 health the player's own healing can be seen: 10 becomes 14.
        player.setHealth(10.0F);
        before = karma(player);
        assertEquals(List.of("[action bar] The compassion bowl heals all beings nearby."), run("give " + M + "compassion_bowl", "select 4", "use"));
        List<String> entities = run("entities");
        assertTrue(entities.get(0).contains("health 20.0") && entities.get(0).endsWith("effects field_5924 0 (240 ticks)"), entities.get(0));
        assertTrue(entities.get(1).contains("health 20.0") && entities.get(1).endsWith("effects field_5924 0 (240 ticks)"), entities.get(1));
        // The villager 12 blocks away is neither healed nor given the effect.
        assertTrue(entities.get(2).contains("health 19.0") && !entities.get(2).contains("effects"), entities.get(2));
        assertEquals(14.0F, player.getHealth());
        assertEquals(before + 3 + 2, karma(player));
        // The bowl costs one of 128 durability points and starts the usual 400-tick cooldown.
        assertEquals("  slot 4*: 1 " + M + "compassion_bowl (damage 1/128) [cooldown 400]", slot(4));
    }

    @Test
    void lotusPetalsHealFeedAndGuideAfterTwentyFourTicks() {
        player.setHealth(10.0F);
        // exhaust 60 is 15 points at 4 each: all 5 of saturation, then 10 of food, which leaves
        // food 10; nothing happens during the first 23 ticks after use.
        assertEquals(List.of(), run("exhaust 60", "give " + M + "lotus_petals 3", "use", "tick 23"));
        assertEquals(10.0F, player.getHealth());
        List<String> told = run("tick");
        assertTrue(told.get(0).matches("\\[action bar] The petals point [a-z]+, toward X -?\\d+, Z -?\\d+\\."), told.get(0));
        // On the 24th tick the petals add 5 health, 4 food (10 + 4 = 14) and 0.45 saturation, and
        // point the way.
        assertEquals(15.0F, player.getHealth());
        assertEquals(14, player.method_7344().method_7586());
        assertEquals(0.45F, player.method_7344().getSaturation(), 1e-4);
        assertEquals("  slot 0*: 2 " + M + "lotus_petals", slot(0));
    }

    @Test
    void soupAndBreadAreEatenOverThirtyTwoTicksOnlyWhenHungryAndTheSoupLeavesABowl() {
        // At full food the bread is not eaten.
        run("give " + M + "lotus_petal_soup", "give " + M + "lotus_bread 2", "select 1", "use", "tick 32");
        // At full food the bread is not eaten, so both loaves remain.
        assertEquals("  slot 1*: 2 " + M + "lotus_bread", slot(1));
        // exhaust 80 is 20 points: 5 of saturation, then 15 of food, which leaves food 5; after 31
        // ticks the soup is still not eaten.
        run("exhaust 80", "select 0", "use", "tick 31");
        assertEquals(5, player.method_7344().method_7586());
        run("tick");
        // On the 32nd tick the soup adds 7 food (5 + 7 = 12) and 9.8 saturation, and leaves an
        // empty bowl in its slot.
        assertEquals(12, player.method_7344().method_7586());
        assertEquals(9.8F, player.method_7344().getSaturation(), 1e-4);
        assertEquals("  slot 0*: 1 minecraft:bowl", slot(0));

        run("select 1", "use", "tick 32");
        // The bread adds 6 food (12 + 6 = 18) and 7.8 saturation (9.8 + 7.8 = 17.6), and one loaf
        // remains.
        assertEquals(18, player.method_7344().method_7586());
        assertEquals(17.6F, player.method_7344().getSaturation(), 1e-4);
        assertEquals("  slot 1*: 1 " + M + "lotus_bread", slot(1));
    }

    @Test
    void meditationBeadsFreezeWithinFortyEightWhileSneakingAndThawToTheirOwnFlags() throws Exception {
        // The hostile 10 blocks away and the monk 40 away fall within 48; the villager at 60 does
        // not.
        run("give " + M + "meditation_beads", "summon minecraft:field_6051 10 64 0", "summon " + M + "shakyamuni_monk 0 64 40",
                "summon minecraft:villager 60 64 0", "entities 100");
        class_1297 floating = world.getEntities().stream().filter(e -> e instanceof class_1308 && e.method_23321() == 40).findFirst().orElseThrow();
        // The monk gets its own flags, which the thawed listing later shows as AI disabled and no
        // gravity.
        floating.method_5875(true);
        ((class_1308) floating).method_5977(true);

        // Held but not sneaking, or sneaking without it in a hand: nothing.
        run("tick", "give " + M + "lotus_bread", "select 1", "sneak on", "tick");
        assertTrue(run("entities 100").stream().noneMatch(line -> line.contains("effects")));

        // Sneaking with the beads in the selected slot starts meditation on the next tick.
        assertEquals(List.of("[action bar] You meditate; the world around you grows still."), run("select 0", "tick"));
        List<String> frozen = run("entities 100");
        // Near mobs get both flags and two 7-tick effects, with amplifiers 10 and 4; the far
        // villager is untouched.
        assertTrue(frozen.get(0).contains("AI disabled, no gravity, effects field_5909 10 (7 ticks), field_5907 4 (7 ticks)"), frozen.get(0));
        assertTrue(frozen.get(1).contains("AI disabled, no gravity, effects field_5909 10"), frozen.get(1));
        assertTrue(frozen.get(2).endsWith("health 20.0"), frozen.get(2));

        // After sneaking stops, the freeze still holds for 7 ticks.
        run("sneak off", "tick 7");
        assertTrue(run("entities 100").get(0).contains("no gravity"));
        List<String> thawed = run("tick", "entities 100");
        assertTrue(thawed.get(0).endsWith("health 20.0"), thawed.get(0));
        // On the 8th tick the hostile returns to normal, while the monk keeps the flags it was
        // given beforehand.
        assertTrue(thawed.get(1).endsWith("AI disabled, no gravity"), thawed.get(1));

        // Every 100 ticks of age while meditating: mindfulness and one durability point, for the
        // held beads only, not a second pair in the backpack.
        int before = karma(player);
        // Runs ticks until the player's age is 99, so the single tick after it reaches age 100.
        run("give " + M + "meditation_beads", "sneak on", "tick " + (100 - player.field_6012 - 1));
        assertEquals("  slot 0*: 1 " + M + "meditation_beads (damage 0/160)", slot(0));
        run("tick");
        assertEquals("  slot 0*: 1 " + M + "meditation_beads (damage 1/160)", slot(0));
        // The second pair went to slot 2, after the bread in slot 1, and only the held pair loses
        // durability.
        assertEquals("  slot 2: 1 " + M + "meditation_beads (damage 0/160)", slot(2));
        // The age-100 tick also adds 2 karma.
        assertEquals(before + 2, karma(player));
    }

    @Test
    void aSecondUseWhileCoolingDownDoesNothing() {
        // Tick 399 leaves one tick of the 400-tick cooldown.
        run("give " + M + "karma_charm", "give " + M + "karma_charm", "use", "tick 399");
        assertEquals(List.of("[cooldown] " + M + "karma_charm is cooling down"), run("use"));
        // The second charm stack is refused too, because the cooldown belongs to the item, not the
        // stack.
        assertEquals(List.of("[cooldown] " + M + "karma_charm is cooling down"), run("select 1", "use"));
        assertEquals("  slot 0: 1 " + M + "karma_charm (damage 1/80) [cooldown 1]", slot(0));
        // One more tick ends the cooldown and the charm works again.
        assertEquals(List.of("[action bar] The karma charm brings good fortune and protection."), run("tick", "use"));
        // The last scroll of a stack still starts the cooldown shared with the other stack.
        assertEquals(List.of("[action bar] You read the sutra scroll, and wisdom deepens."), run("give " + M + "sutra_scroll 17", "select 3", "use"));
        // The other scroll stack is refused, though the stack that started the cooldown is now
        // gone.
        assertEquals(List.of("[cooldown] " + M + "sutra_scroll is cooling down"), run("select 2", "use"));
    }

    @Test
    void aStackBreaksAtItsMaxDamage() {
        run("give " + M + "bodhi_bell");
        // 95 uses, each followed by 160 ticks to clear the bell's cooldown, bring damage to 95 of
        // 96.
        for (int use = 1; use < 96; use++) {
            run("use", "tick 160");
        }
        assertEquals("  slot 0*: 1 " + M + "bodhi_bell (damage 95/96)", slot(0));
        run("use");
        // The 96th use breaks the bell and empties the slot.
        assertEquals("  slot 0: none", slot(0));
        assertEquals(List.of("[error] Nothing in the main hand"), run("tick 160", "use"));
    }

    @Test
    void aCreativePlayerKeepsConsumablesAndBeadDurability() {
        player.method_31549().field_7477 = true;
        // The lotus, incense, scroll and petals are used in the same tick, then 24 + 100 ticks
        // pass, the last 100 while sneaking with the beads.
        run("give " + M + "wisdom_lotus", "give " + M + "incense_stick", "give " + M + "sutra_scroll", "give " + M + "lotus_petals",
                "give " + M + "meditation_beads", "use", "select 1", "use", "select 2", "use", "select 3", "use", "tick 24",
                "select 4", "sneak on", "tick 100");
        List<String> status = run("status");
        // Nothing is spent, and 400 - 124 = 276 ticks of each cooldown remain; the beads lose no
        // durability over 100 meditating ticks.
        assertEquals(List.of("  slot 0: 1 " + M + "wisdom_lotus", "  slot 1: 1 " + M + "incense_stick [cooldown 276]",
                "  slot 2: 1 " + M + "sutra_scroll [cooldown 276]", "  slot 3: 1 " + M + "lotus_petals",
                "  slot 4*: 1 " + M + "meditation_beads (damage 0/160)"), status.subList(3, 8));
    }
}
