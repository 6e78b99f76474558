/*
 * Exercises the mod's blocks through typed console lines: placing block items, trading lotus
 * petals at the altar, offering petals at guardian statues and sitting on the meditation throne.
 * Each test builds blocks with setblock or hands out items with give, issues useon at a block
 * position, and checks the printed action-bar and chat lines. It also checks inventory totals
 * through count, experience, status effects and, for the throne, the tagged entities found by
 * seats. ConsoleTest gives every test instance its own world and player, so no state carries from
 * one test to the next.
 */
package solrara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertFalse;
import static org.junit.jupiter.api.Assertions.assertNull;
import static org.junit.jupiter.api.Assertions.assertSame;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_1268;
import net.minecraft.class_1293;
import net.minecraft.class_1294;
import net.minecraft.class_1531;
import net.minecraft.class_1792;
import net.minecraft.class_1799;

class BlocksTest extends ConsoleTest {
    /**
     * Namespace prefix written before every mod id in the give, setblock and block lines.
     */
    private static final String M = "bodhi-wisdom-guardians-blvdhtn2:";
    /**
     * Expected lines shared by several tests, so a changed translation fails them all at once.
     */
    private static final String CRAFT = "[action bar] The altar accepts your petals and offers a wisdom lotus.";
    private static final String NEEDS = "[action bar] The altar needs 3 lotus petals.";

    /**
     * Adds the stack from method_6079 to every inventory slot's stack, counting a stack only when
     * it is of item, so a stack of another item adds 0. The off-hand test shows method_6079 is
     * counted apart from the slots: 2 petals in the main hand and 5 in the off hand give 7.
     */
    private int count(class_1792 item) {
        int total = player.method_6079().method_31574(item) ? player.method_6079().method_7947() : 0;
        for (int slot = 0; slot < player.inventorySize(); slot++) {
            class_1799 stack = player.getInventoryStack(slot);
            total += stack.method_31574(item) ? stack.method_7947() : 0;
        }
        return total;
    }

    /**
     * Picks out the class_1531 entities carrying the throne's seat tag, in world order, so tests
     * can check that exactly one seat exists.
     */
    private List<class_1531> seats() {
        return world.getEntities().stream().filter(e -> e instanceof class_1531 && e.method_5752().contains("bodhi_meditation_throne_seat"))
                .map(e -> (class_1531) e).toList();
    }

    @Test
    void blockItemsPlaceAboveTheClickedBlockAndStatuesFaceThePlacer() {
        // Yaw 0 looks south, so a statue turned back toward the placer faces north, and each
        // further 90° turn of the player moves its facing one step clockwise; i % 4 repeats the
        // cycle for any wisdom past the fourth.
        String[] facing = {"north", "east", "south", "west"};
        int i = 0;
        for (GuardianWisdom wisdom : GuardianWisdom.values()) {
            // Using on y 63 places the block at y 64, above the clicked one, and x advances by 3
            // so no placement touches another; for i = 2 the player turns to yaw 180, clicks 6 63
            // 5 and expects "6 64 5: ...[facing=south]".
            run("give " + M + wisdom.id, "tp 0.5 64 0.5 " + (90 * i), "useon " + (3 * i) + " 63 5");
            assertEquals(List.of((3 * i) + " 64 5: " + M + wisdom.id + "[facing=" + facing[i % 4] + "]"), run("block " + (3 * i) + " 64 5"));
            i++;
        }
        // These blocks carry no facing property, so the player's turn no longer matters; i keeps
        // counting so their x positions follow the statues'.
        for (String block : List.of("lotus_flower", "lotus_tile", "bodhi_altar", "meditation_throne")) {
            run("give " + M + block, "useon " + (3 * i) + " 63 9");
            assertEquals(List.of((3 * i) + " 64 9: " + M + block), run("block " + (3 * i) + " 64 9"));
            // One item was given, so an empty hand proves the placement used it up.
            assertTrue(player.method_6047().isEmpty(), block + " spent");
            i++;
        }
    }

    @Test
    void altarTradesThreePetalsAndRefusesFewer() {
        // Five petals are given and one trade takes three, which leaves 5 - 3 = 2, one wisdom
        // lotus, 8 experience and a 120-tick effect.
        List<String> lines = run("setblock 2 64 2 " + M + "bodhi_altar", "give " + M + "lotus_petals 5", "useon 2 64 2");
        assertEquals(2, lines.size());
        assertTrue(lines.get(0).startsWith("[chat] If a person with a pure mind gives a gift to the Sangha"), lines.get(0));
        assertEquals(CRAFT, lines.get(1));
        assertEquals(2, count(ModItems.LOTUS_PETALS));
        assertEquals(1, count(ModItems.WISDOM_LOTUS));
        assertEquals(8, player.getExperience());
        assertEquals(120, player.getStatusEffect(class_1294.field_5922).getDuration());

        // With only 2 petals left the altar refuses, and petals, lotus and experience all stay as
        // they were.
        assertEquals(List.of(NEEDS), run("useon 2 64 2"));
        assertEquals(2, count(ModItems.LOTUS_PETALS));
        assertEquals(1, count(ModItems.WISDOM_LOTUS));
        assertEquals(8, player.getExperience());
    }

    @Test
    void altarTakesOffHandPetalsOnlyWhenTheMainHandHoldsNone() {
        run("setblock 2 64 2 " + M + "bodhi_altar", "give " + M + "lotus_tile");
        player.setStackInHand(class_1268.OFF_HAND, new class_1799(ModItems.LOTUS_PETALS, 3));
        // The altar's own use wins over the held tile, which is therefore not placed.
        assertEquals(CRAFT, run("useon 2 64 2").get(1));
        // The three off-hand petals are exactly one trade, so the off hand ends empty.
        assertTrue(player.method_6079().isEmpty());
        // The tile stays in the inventory and nothing appears above the altar, which shows the
        // altar's use took the click.
        assertEquals(1, count(ModBlocks.LOTUS_TILE.asItem()));
        assertEquals(List.of("2 65 2: minecraft:air"), run("block 2 65 2"));

        // Two petals in the main hand are the ones checked, even with five in the off hand.
        player.setStackInHand(class_1268.MAIN_HAND, new class_1799(ModItems.LOTUS_PETALS, 2));
        player.setStackInHand(class_1268.OFF_HAND, new class_1799(ModItems.LOTUS_PETALS, 5));
        // The main hand's 2 petals are too few, and the 2 + 5 = 7 petals are left untouched.
        assertEquals(List.of(NEEDS), run("useon 2 64 2"));
        assertEquals(7, count(ModItems.LOTUS_PETALS));
    }

    @Test
    void statueBlessesForOnePetalAndSometimesGivesALotus() {
        run("setblock 4 64 4 " + M + "budai_statue");
        // Without petals the statue only asks for them and gives no experience.
        assertEquals(List.of("[action bar] Budai / Hotei awaits an offering of lotus petals."), run("useon 4 64 4"));
        assertEquals(0, player.getExperience());

        run("give " + M + "lotus_petals 40");
        // Each of the 40 uses spends one petal; lines before the last may vary, so only the final
        // blessing line is checked.
        for (int use = 0; use < 40; use++) {
            List<String> lines = run("useon 4 64 4");
            assertEquals("[action bar] Budai / Hotei grants you joyful good fortune.", lines.get(lines.size() - 1));
        }
        assertEquals(0, count(ModItems.LOTUS_PETALS));
        // 200 experience over 40 uses is 5 a use, and the blessing ends at a 1500-tick duration
        // with amplifier 1 after every use.
        assertEquals(200, player.getExperience());
        class_1293 blessing = player.getStatusEffect(class_1294.field_5926);
        assertEquals(1500, blessing.getDuration());
        assertEquals(1, blessing.getAmplifier());
        int lotuses = count(ModItems.WISDOM_LOTUS);
        // The lotus is a chance reward: 40 tries must give at least one and must not give one
        // every time.
        assertTrue(lotuses > 0 && lotuses < 40, "lotuses " + lotuses);
    }

    @Test
    void creativePlayersKeepTheirPetals() {
        // Sets the ability flag that the test's name ties to creative play.
        player.method_31549().field_7477 = true;
        run("setblock 2 64 2 " + M + "bodhi_altar", "setblock 4 64 4 " + M + "shakyamuni_statue", "give " + M + "lotus_petals 3");
        assertEquals(CRAFT, run("useon 2 64 2").get(1));
        run("useon 4 64 4");
        // All three petals remain after both uses, yet the rewards arrive: 13 experience is the
        // altar's 8 plus the statue's 5 seen in the other tests.
        assertEquals(3, count(ModItems.LOTUS_PETALS));
        assertTrue(count(ModItems.WISDOM_LOTUS) >= 1);
        assertEquals(13, player.getExperience());
    }

    @Test
    void throneSeatsThePlayerOnAHiddenTaggedStand() {
        run("setblock 3 64 3 " + M + "meditation_throne");
        assertEquals(List.of("[action bar] You sit upon the meditation throne."), run("useon 3 64 3"));
        class_1531 seat = seats().get(0);
        assertSame(seat, player.getVehicle());
        assertTrue(seat.isInvisible() && seat.method_5740() && seat.isInvulnerable());
        // The seat stands at the block's centre, x and z plus 0.5, and 0.18 above its base.
        assertEquals(3.5, seat.method_23317());
        assertEquals(64.18, seat.method_23318(), 1e-9);
        assertEquals(3.5, seat.method_23321());
    }

    @Test
    void throneRefusesWhileOccupiedAndReplacesALeftOverSeat() {
        run("setblock 3 64 3 " + M + "meditation_throne", "useon 3 64 3");
        class_1531 first = seats().get(0);
        assertEquals(List.of("[action bar] Someone is already meditating on this throne."), run("useon 3 64 3"));
        // A refused second sit spawns no extra seat.
        assertEquals(List.of(first), seats());

        // Sneaking dismounts the player; the old seat is left in the world without a rider until
        // the next sit removes it.
        run("sneak on", "sneak off");
        assertNull(player.getVehicle());
        assertFalse(first.method_5782());
        assertEquals(List.of("[action bar] You sit upon the meditation throne."), run("useon 3 64 3"));
        assertTrue(first.isRemoved());
        class_1531 second = seats().get(0);
        assertEquals(List.of(second), seats());
        // The replacement seat is the only one left, and the player now rides it.
        assertSame(second, player.getVehicle());
    }
}
