/*
 * Keeps hidden per-player karma and three side scores (ignorance, craving, practice) in static
 * UUID-keyed maps; the public record methods change them, and a player's death reads them.
 * tickWorld drives everything: for each player in the world it turns a rise in food level into
 * recordMindfulMeal and turns a rise in the death counter into a queued rebirth (karma snapshot,
 * dependent-origination line, realm). It announces that queue once the respawned player is past 20
 * ticks and keeps a HEAVEN or HELL overlay whose effects applyOverlayTick reapplies. The periodic
 * effects fire only when player.field_6012 is an exact multiple, so they rely on tickWorld running
 * every tick.
 */
package solrara;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

import net.minecraft.class_1297;
import net.minecraft.class_1588;
import net.minecraft.class_2338;
import net.minecraft.class_238;
import net.minecraft.class_2561;
import net.minecraft.class_2902;
import net.minecraft.class_3218;
import net.minecraft.class_3222;

/**
 * Tracks hidden karma and behavioral consequences for every player.
 *
 * <p>
 * Karma ranges from -1000 to +1000 and is adjusted by actions such as
 * offerings, compassion, fair trade, defense, mindful meals, as well as harm
 * or theft.
 * </p>
 */
public final class BodhiKarmaManager {
    /**
     * Every write through adjust is clamped to MIN_KARMA..MAX_KARMA; resetKarmaToNeutral writes 0
     * directly.
     */
    public static final int MIN_KARMA = -1000;
    public static final int MAX_KARMA = 1000;
    /**
     * Both thresholds are inclusive: 300 selects heaven and -300 selects hell, while 299 and -299
     * fall in the middle band.
     */
    public static final int HEAVEN_THRESHOLD = 300;
    public static final int HELL_THRESHOLD = -300;
    /**
     * Used only by sendSanghaCharityExcerpt.
     */
    public static final String SANGHA_CHARITY_EXCERPT = "If a person with a pure mind gives a gift to the Sangha — the community of monks and nuns — that gift is of great fruit, of great benefit, of great splendor. Giving to the Sangha is the highest form of charity, for it supports those who have gone forth in the holy life. Such merit leads to a favorable rebirth — in the heavens or in a fortunate human existence — and brings happiness and prosperity in the present life as well. The Buddha said: ‘Whoever gives to the Sangha with a joyful heart will be reborn in a realm of great happiness, free from fear and suffering.’";

    /**
     * An absent entry reads as 0 through getKarma, so a new player starts neutral.
     */
    private static final Map<UUID, Integer> HIDDEN_KARMA = new HashMap<>();
    /**
     * Grows through recordHarm, shrinks through lessenPoisons and never drops below 0 there;
     * dependentOriginationLink reads it at death.
     */
    private static final Map<UUID, Integer> HIDDEN_IGNORANCE = new HashMap<>();
    /**
     * Grows through recordHarm and the overeating branch of recordMindfulMeal, and shrinks through
     * lessenPoisons, floored at 0.
     */
    private static final Map<UUID, Integer> HIDDEN_CRAVING = new HashMap<>();
    /**
     * Only ever increases (through cultivateEightfoldPath) until resetKarmaToNeutral sets it back
     * to 0; it offsets ignorance and craving in dependentOriginationLink.
     */
    private static final Map<UUID, Integer> HIDDEN_EIGHTFOLD_PRACTICE = new HashMap<>();
    /**
     * Last death-counter value seen for each player, seeded on first sighting so that deaths from
     * before tracking began never trigger a rebirth.
     */
    private static final Map<UUID, Integer> DEATHS_SEEN = new HashMap<>();
    /**
     * Overlay for the current life; tickWorld sets it to NONE at death and picks a state from
     * karma only while it is NONE.
     */
    private static final Map<UUID, OverlayState> LIFE_OVERLAYS = new HashMap<>();
    /**
     * Written together with the next two maps at death and removed together when the rebirth is
     * announced.
     */
    private static final Map<UUID, AfterlifePlane> PENDING_REBIRTH = new HashMap<>();
    private static final Map<UUID, Integer> PENDING_REBIRTH_KARMA = new HashMap<>();
    private static final Map<UUID, String> PENDING_DEPENDENT_LINKS = new HashMap<>();
    /**
     * Food level from the previous tick, kept only while the player is alive.
     */
    private static final Map<UUID, Integer> LAST_FOOD_LEVEL = new HashMap<>();
    /**
     * Tick of the last verse shown; the verse cooldown is independent of the practice cooldown
     * below.
     */
    private static final Map<UUID, Long> LAST_MEAL_VERSE = new HashMap<>();
    /**
     * Tick of the last rewarded or penalised meal; moderate meals and overeating share this
     * cooldown.
     */
    private static final Map<UUID, Long> LAST_MEAL_PRACTICE = new HashMap<>();
    /**
     * Count of rewarded moderate meals; every third one grants the longevity bonus.
     */
    private static final Map<UUID, Integer> MINDFUL_MEALS = new HashMap<>();

    /**
     * 1200 ticks between verses.
     */
    private static final int MEAL_VERSE_COOLDOWN_TICKS = 20 * 60;
    /**
     * 240 ticks between meal rewards or penalties.
     */
    private static final int MEAL_PRACTICE_COOLDOWN_TICKS = 20 * 12;
    private static final String FOOD_MINDFULNESS_VERSE = "When a person is constantly mindful, and knows when enough food has been taken, all their afflictions become more slender — they age more gradually, protecting their lives.";

    /**
     * Twelve lines, chosen by dependentOriginationLink as pressure / 3 capped at the last index,
     * so any pressure of 33 or more lands on the final line.
     */
    private static final String[] DEPENDENT_ORIGINATION_LINKS = {
            "ignorance conditions volitional formations",
            "volitional formations condition consciousness",
            "consciousness conditions name-and-form",
            "name-and-form condition the six sense bases",
            "the six sense bases condition contact",
            "contact conditions feeling",
            "feeling conditions craving",
            "craving conditions clinging",
            "clinging conditions becoming",
            "becoming conditions birth",
            "birth conditions aging and death",
            "aging and death bring sorrow, lamentation, pain, grief, and despair"
    };

    /**
     * Fourteen planes, picked by selectPlane when final karma is at least HEAVEN_THRESHOLD.
     */
    private static final AfterlifePlane[] HEAVENLY_REALMS = {
            new AfterlifePlane("Cātummahārājikā", "Four Kings sensual deva heaven", "radiant guardianship and generous protection"),
            new AfterlifePlane("Tāvatimsa", "Thirty-Three deva heaven of Sakka", "bright companionship born from wholesome gifts"),
            new AfterlifePlane("Yāma", "serene sensual deva heaven", "calm joy above ordinary conflict"),
            new AfterlifePlane("Tusita", "joyful deva heaven of future Buddhas", "hope and kindness gathered around awakening"),
            new AfterlifePlane("Nimmānarati", "self-created pleasure heaven", "radiant delight fashioned by wholesome roots"),
            new AfterlifePlane("Paranimmitavasavatti", "Māra's high sensual heaven", "borrowed pleasure seen as impermanent"),
            new AfterlifePlane("Mahā Brahmā", "first jhāna form heaven", "vast but temporary meditative serenity"),
            new AfterlifePlane("Ābhassara", "second jhāna streaming-radiance heaven", "pure light flowing like a silent current"),
            new AfterlifePlane("Subhakiṇha", "third jhāna pervasive-glory heaven", "luminous beauty without coarse desire"),
            new AfterlifePlane("Akaniṭṭha", "highest Pure Abode", "the highest form realm pointing beyond becoming"),
            new AfterlifePlane("Infinite Space", "formless realm", "boundaries dissolving into boundless openness"),
            new AfterlifePlane("Infinite Consciousness", "formless realm", "awareness seeming limitless and bright"),
            new AfterlifePlane("Nothingness", "formless realm", "the mind inclining toward no-thingness"),
            new AfterlifePlane("Neither-perception-nor-non-perception", "subtlest formless realm", "perception too subtle to grasp")
    };

    /**
     * Sixteen planes, picked when final karma is at most HELL_THRESHOLD.
     */
    private static final AfterlifePlane[] HELLISH_REALMS = {
            new AfterlifePlane("Sañjīva", "hot naraka", "reviving torment born from repeated cruelty"),
            new AfterlifePlane("Kālasūtra", "hot naraka", "black-line judgment shaped by harmful intent"),
            new AfterlifePlane("Saṃghāta", "hot naraka", "crushing pressure mirroring crushed compassion"),
            new AfterlifePlane("Raurava", "hot naraka", "screaming flame revealing the cost of violence"),
            new AfterlifePlane("Mahāraurava", "hot naraka", "great screaming fire, still finite in samsara"),
            new AfterlifePlane("Tapana", "hot naraka", "roasting heat following unwholesome roots"),
            new AfterlifePlane("Pratāpana", "hot naraka", "piercing heat calling for restraint"),
            new AfterlifePlane("Avīci", "hot naraka", "unceasing flame as a temporary warning"),
            new AfterlifePlane("Arbuda", "cold naraka", "blistering cold around a frozen heart"),
            new AfterlifePlane("Nirarbuda", "cold naraka", "bursting blisters echoing neglected compassion"),
            new AfterlifePlane("Aṭaṭa", "cold naraka", "shivering syllables from icy isolation"),
            new AfterlifePlane("Hahava", "cold naraka", "groaning cold teaching the pain of separation"),
            new AfterlifePlane("Huhuva", "cold naraka", "deep shivering groans through body and mind"),
            new AfterlifePlane("Utpala", "cold naraka", "skin cracking like a blue lotus in frost"),
            new AfterlifePlane("Padma", "cold naraka", "red lotus cracks marking finite chill"),
            new AfterlifePlane("Mahāpadma", "cold naraka", "great lotus frost as karmic consequence")
    };

    /**
     * Four planes for karma strictly between the two thresholds.
     */
    private static final AfterlifePlane[] MIDDLE_REALMS = {
            new AfterlifePlane("Human Realm", "fortunate human existence", "choice, effort, and practice remain possible"),
            new AfterlifePlane("Animal Realm", "six-realms teaching", "instinct and fear ask for patient awareness"),
            new AfterlifePlane("Preta Hungry Ghost Realm", "six-realms teaching", "grasping hunger appears as a mental state to understand"),
            new AfterlifePlane("Asura Titan Realm", "six-realms teaching", "jealous struggle calls for generosity and calm")
    };

    /**
     * Holds only static state and methods, so it is never instantiated.
     */
    private BodhiKarmaManager() {
    }

    /**
     * The sign of amount is ignored throughout. For amount 10: karma +10, practice +5, ignorance
     * -3, craving -2. For amount 1 the floors give practice +2, ignorance -2, craving -1.
     */
    public static void recordOffering(class_3222 player, int amount) {
        adjust(player, Math.abs(amount));
        cultivateEightfoldPath(player, Math.max(2, Math.abs(amount) / 2));
        lessenPoisons(player, Math.max(2, Math.abs(amount) / 3), Math.max(1, Math.abs(amount) / 4));
    }

    /**
     * Same shape as recordOffering but with lower floors. Amount 4 gives karma +4, practice +2,
     * ignorance -1, craving -1; amount 6 gives karma +6, practice +3, ignorance -2, craving -1.
     */
    public static void recordCompassion(class_3222 player, int amount) {
        adjust(player, Math.abs(amount));
        cultivateEightfoldPath(player, Math.max(1, Math.abs(amount) / 2));
        lessenPoisons(player, Math.max(1, Math.abs(amount) / 3), Math.max(1, Math.abs(amount) / 4));
    }

    /**
     * Rewards a fair trade as compassionate karma.
     */

    public static void recordFairTrade(class_3222 player) {
        recordCompassion(player, 4);
    }

    /**
     * Rewards protective conduct as compassionate karma.
     */

    public static void recordDefense(class_3222 player) {
        recordCompassion(player, 6);
    }

    /**
     * Any amount below 1, including 0 and negatives, is raised to 1, so stealing always costs at
     * least one karma point.
     */
    public static void recordStealing(class_3222 player, int amount) {
        recordHarm(player, Math.max(1, amount));
    }

    /**
     * Karma uses the absolute value, but the two poison increases use amount as given, with floors
     * of 2 and 1. For amount 9: karma -9, ignorance +4, craving +3. Nothing here adds practice.
     */
    public static void recordHarm(class_3222 player, int amount) {
        adjust(player, -Math.abs(amount));
        UUID uuid = player.method_5667();
        HIDDEN_IGNORANCE.merge(uuid, Math.max(2, amount / 2), Integer::sum);
        HIDDEN_CRAVING.merge(uuid, Math.max(1, amount / 3), Integer::sum);
    }

    /**
     * Fixed small reward: karma +2, practice +3, ignorance -2, craving -1. recordMindfulMeal
     * reaches it through a moderate meal.
     */
    public static void recordMindfulness(class_3222 player) {
        adjust(player, 2);
        cultivateEightfoldPath(player, 3);
        lessenPoisons(player, 2, 1);
    }

    /**
     * Called from tickWorld when the food level rises; foodBefore and foodAfter are the levels on
     * consecutive ticks. The verse is shown once per 1200 ticks for any meal. After that, exactly
     * one of three outcomes follows: a moderate meal is rewarded, a large meal is penalised, or
     * nothing happens.
     */
    public static void recordMindfulMeal(class_3218 world, class_3222 player, int foodBefore, int foodAfter) {
        UUID uuid = player.method_5667();
        long now = world.method_8510();

        // The default of Long.MIN_VALUE / 4 makes the first meal always pass the cooldown; a bare
        // Long.MIN_VALUE would overflow the subtraction into a negative number and block it.
        boolean newMeal = now - LAST_MEAL_VERSE.getOrDefault(uuid, Long.MIN_VALUE / 4L) >= MEAL_VERSE_COOLDOWN_TICKS;
        if (newMeal) {
            LAST_MEAL_VERSE.put(uuid, now);
        player.method_7353(class_2561.method_43470("Mealtime reflection: " + FOOD_MINDFULNESS_VERSE), false);
    }

        boolean practiceReady = now - LAST_MEAL_PRACTICE.getOrDefault(uuid, Long.MIN_VALUE / 4L)
                >= MEAL_PRACTICE_COOLDOWN_TICKS;
        // For example, 14 to 18 is moderate. 17 to 20 is not, and 17 to 19 is neither moderate nor
        // excessive, so only the verse can appear.
        boolean moderate = foodBefore <= 16 && foodAfter <= 19;

        if (moderate) {
            // A moderate meal inside the 240-tick cooldown ends here with no reward and no
            // penalty.
            if (!practiceReady) {
                return;
        }

            // The timestamp is written before the count is bumped, so a second moderate meal
            // within 240 ticks cannot add to the count.
            LAST_MEAL_PRACTICE.put(uuid, now);
            MINDFUL_MEALS.merge(uuid, 1, Integer::sum);

            // A moderate meal counts as mindfulness practice.
            recordMindfulness(player);

            // Grants two effects for 140 and 240 ticks and removes two others.
            player.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5924, 20 * 7, 0, true, false, true));
            player.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5907, 20 * 12, 0, true, false, true));
            player.method_6016(net.minecraft.class_1294.field_5903);
            player.method_6016(net.minecraft.class_1294.field_5916);

            // The count has already been incremented, so the bonus fires on the 3rd, 6th, 9th
            // rewarded meal; resetKarmaToNeutral restarts the count at 0.
            if (MINDFUL_MEALS.getOrDefault(uuid, 0) % 3 == 0) {
                // Longevity teaching from the meal verse: steady sustenance helps the body age more gradually.
                player.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5898, 20 * 45, 0, true, false, true));
            // Called with 5 only on every third mindful meal.
            player.method_7255(5);
                player.method_7353(class_2561.method_43470(
                        "Three mindful meals have protected your vitality; afflictions grow more slender."), true);
            } else {
                player.method_7353(class_2561.method_43470(
                        "You eat as medicine for the body: enough to continue, blameless and at ease."), true);
        }

        world.method_65096(
                net.minecraft.class_2398.field_11211,
                player.method_23317(),
                player.method_23318() + 0.9,
                player.method_23321(),
                8,
                0.35,
                0.35,
                0.35,
                0.02);
            // Keeps a moderate meal from also falling into the overeating check below.
            return;
    }

        // Reached only for non-moderate meals. Eating from 18 or more, or ending at 20 or more,
        // costs karma -1 and craving +3, and calls player.method_7322(0.2f). It shares the
        // practice cooldown, so it fires at most once per 240 ticks and also delays the next
        // moderate reward.
        if ((foodBefore >= 18 || foodAfter >= 20) && practiceReady) {
            LAST_MEAL_PRACTICE.put(uuid, now);
            adjust(player, -1);
            HIDDEN_CRAVING.merge(uuid, 3, Integer::sum);
            player.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5909, 20 * 7, 0, true, false, true));
            player.method_7322(0.2f);
            player.method_7353(class_2561.method_43470(
                    "Remember King Pasenadi: pause before excess, know when enough food has been taken."), true);
            world.method_65096(
                    net.minecraft.class_2398.field_11251,
                    player.method_23317(),
                    player.method_23318() + 0.8,
                    player.method_23321(),
                    6,
                    0.35,
                    0.35,
                    0.35,
                    0.01);
        }
    }

    /**
     * Passes SANGHA_CHARITY_EXCERPT to player.method_7353 with false as the second argument.
     */
    public static void sendSanghaCharityExcerpt(class_3222 player) {
        player.method_7353(class_2561.method_43470(SANGHA_CHARITY_EXCERPT), false);
    }

    /**
     * Must run every tick for each world. The order inside the loop matters: meal detection, then
     * death detection, then the delayed rebirth announcement, then overlay selection and its
     * effects, which dead players skip.
     */
    public static void tickWorld(class_3218 world) {
        for (class_3222 player : world.method_18456()) {
            UUID uuid = player.method_5667();

            int foodLevel = player.method_7344().method_7586();
            // With no stored level the current level is used, so the first tick after joining
            // never reads as a meal. Only an increase while alive is treated as eating, and the level
            // is kept only while alive, so the refill on respawn is no meal either.
            int previousFood = LAST_FOOD_LEVEL.getOrDefault(uuid, foodLevel);
            if (player.method_5805() && foodLevel > previousFood) {
                recordMindfulMeal(world, player, previousFood, foodLevel);
        }
            if (player.method_5805()) {
                LAST_FOOD_LEVEL.put(uuid, foodLevel);
            } else {
                LAST_FOOD_LEVEL.remove(uuid);
            }

            // The counter read here is compared with DEATHS_SEEN; a rise is treated as a death.
            int currentDeaths = player.method_14248()
                    .method_15025(net.minecraft.class_3468.field_15419.method_14956(net.minecraft.class_3468.field_15421));
            // A first sighting defaults to the current value, so it never counts as a death.
            int knownDeaths = DEATHS_SEEN.getOrDefault(uuid, currentDeaths);

            // Karma is snapshotted before anything else can change it, and the line and realm are
            // chosen now from the values at death. If the counter rises again before the
            // announcement, all three pending entries are overwritten and only the latest death is
            // announced.
            if (currentDeaths > knownDeaths) {
                int finalKarma = getKarma(player);
                PENDING_REBIRTH_KARMA.put(uuid, finalKarma);
                PENDING_DEPENDENT_LINKS.put(uuid, dependentOriginationLink(uuid));
                PENDING_REBIRTH.put(uuid, selectRealm(player, currentDeaths, finalKarma));
                PlayerAngerResetManager.markDeathJusticeServed(world, player);
                // Clears the overlay so the next life chooses its state afresh.
                LIFE_OVERLAYS.put(uuid, OverlayState.NONE);
                DEATHS_SEEN.put(uuid, currentDeaths);
            } else {
                DEATHS_SEEN.putIfAbsent(uuid, currentDeaths);
            }

            // Waits until the respawned player's field_6012 exceeds 20 before announcing, and
            // announces only once because the pending entries are removed here.
            if (player.method_5805() && player.field_6012 > 20 && PENDING_REBIRTH.containsKey(uuid)) {
                // Any of the three removed values may be null; announceRebirth falls back to
                // current values in that case.
                announceRebirth(world, player, PENDING_REBIRTH.remove(uuid), PENDING_REBIRTH_KARMA.remove(uuid),
                        PENDING_DEPENDENT_LINKS.remove(uuid));
                // An overlay already entered in this life's first 20 ticks is not announced again.
                OverlayState before = LIFE_OVERLAYS.put(uuid, stateForKarma(getKarma(player)));
                // The overlay is set from current karma, and the entry message is sent only when
                // this changed the state.
                if (before != LIFE_OVERLAYS.get(uuid)) {
                    announceOverlayEntry(player, LIFE_OVERLAYS.get(uuid));
                }
            }

            // Dead players keep their pending rebirth but receive no overlay effects.
            if (!player.method_5805()) {
                continue;
            }

            OverlayState existing = LIFE_OVERLAYS.getOrDefault(uuid, OverlayState.NONE);
            // Only a NONE overlay is re-evaluated, so a state sticks for the rest of the life. For
            // example, karma reaching 300 sets HEAVEN, and later harm down to 200 leaves HEAVEN in
            // place until death or reset.
            if (existing == OverlayState.NONE) {
                OverlayState newState = stateForKarma(getKarma(player));
                if (newState != OverlayState.NONE) {
            LIFE_OVERLAYS.put(uuid, newState);
                    announceOverlayEntry(player, newState);
                }
            }

            applyOverlayTick(world, player, LIFE_OVERLAYS.getOrDefault(uuid, OverlayState.NONE));
    }
    }

    /**
     * For example, karma 995 plus 10 clamps to 1000, and -998 minus 5 clamps to -1000.
     */
    private static void adjust(class_3222 player, int amount) {
        UUID uuid = player.method_5667();
        HIDDEN_KARMA.put(uuid, clamp(getKarma(player) + amount));
    }

    /**
     * Zeroes karma, the three side scores and the meal count, and clears the overlay; five effects
     * are removed. Pending rebirth data, death counts, food levels and meal timestamps are left as
     * they are.
     */
    public static void resetKarmaToNeutral(class_3222 player) {
        UUID uuid = player.method_5667();
        HIDDEN_KARMA.put(uuid, 0);
        HIDDEN_IGNORANCE.put(uuid, 0);
        HIDDEN_CRAVING.put(uuid, 0);
        HIDDEN_EIGHTFOLD_PRACTICE.put(uuid, 0);
        MINDFUL_MEALS.put(uuid, 0);
        LIFE_OVERLAYS.put(uuid, OverlayState.NONE);

        player.method_6016(net.minecraft.class_1294.field_38092);
        player.method_6016(net.minecraft.class_1294.field_5903);
        player.method_6016(net.minecraft.class_1294.field_5916);
        player.method_6016(net.minecraft.class_1294.field_5911);
        player.method_6016(net.minecraft.class_1294.field_5909);
    }

    private static int getKarma(class_3222 player) {
        return HIDDEN_KARMA.getOrDefault(player.method_5667(), 0);
    }

    private static int clamp(int karma) {
        return Math.max(MIN_KARMA, Math.min(MAX_KARMA, karma));
    }

    private static void cultivateEightfoldPath(class_3222 player, int amount) {
        HIDDEN_EIGHTFOLD_PRACTICE.merge(player.method_5667(), amount, Integer::sum);
    }

    /**
     * A missing entry counts as 0 and the result never goes below 0, so lessening a player with no
     * poisons stores 0 rather than a negative number.
     */
    private static void lessenPoisons(class_3222 player, int ignoranceAmount, int cravingAmount) {
        UUID uuid = player.method_5667();
        HIDDEN_IGNORANCE.compute(uuid, (ignored, value) -> Math.max(0, (value == null ? 0 : value) - ignoranceAmount));
        HIDDEN_CRAVING.compute(uuid, (ignored, value) -> Math.max(0, (value == null ? 0 : value) - cravingAmount));
    }

    /**
     * Shares the thresholds with selectRealm and announceRebirth, so the overlay, the realm group
     * and the message agree for the same karma.
     */
    private static OverlayState stateForKarma(int karma) {
        if (karma >= HEAVEN_THRESHOLD) {
            return OverlayState.HEAVEN;
        }

        if (karma <= HELL_THRESHOLD) {
            return OverlayState.HELL;
        }

        return OverlayState.NONE;
    }

    /**
     * With ignorance 4 and craving 3, practice of 25 or more returns the cessation line.
     * Otherwise, with practice 10, pressure = max(0, 7 - 5) = 2 and index 0. With ignorance 40,
     * craving 20 and practice 0, 60 / 3 = 20 is capped at 11.
     */
    private static String dependentOriginationLink(UUID uuid) {
        int ignorance = HIDDEN_IGNORANCE.getOrDefault(uuid, 0);
        int craving = HIDDEN_CRAVING.getOrDefault(uuid, 0);
        int practice = HIDDEN_EIGHTFOLD_PRACTICE.getOrDefault(uuid, 0);

        if (practice >= ignorance + craving + 18) {
            return "with the fading of ignorance, craving weakens and the links of suffering begin to cease";
        }

        int pressure = Math.max(0, ignorance + craving - practice / 2);
        int index = Math.min(DEPENDENT_ORIGINATION_LINKS.length - 1, pressure / 3);
        return DEPENDENT_ORIGINATION_LINKS[index];
    }

    /**
     * Uses the karma snapshot taken at death rather than current karma.
     */
    private static AfterlifePlane selectRealm(class_3222 player, int deaths, int karma) {
        if (karma >= HEAVEN_THRESHOLD) {
            return selectPlane(player, deaths, HEAVENLY_REALMS);
        }

        if (karma <= HELL_THRESHOLD) {
            return selectPlane(player, deaths, HELLISH_REALMS);
        }

        return selectPlane(player, deaths, MIDDLE_REALMS);
    }

    /**
     * Math.floorMod keeps the index in range even when the sum is negative or has overflowed. The
     * same player, the same method_8532 value and the same death count always give the same plane.
     * Each extra death adds 31; with the four middle realms that shifts the index by 3 when the
     * other terms are unchanged.
     */
    private static AfterlifePlane selectPlane(class_3222 player, int deaths, AfterlifePlane[] planes) {
        int index = Math.floorMod(player.method_5667().hashCode()
                + (int) player.method_51469().method_8532()
                + deaths * 31, planes.length);
        return planes[index];
    }

    /**
     * Sends the dependent-origination line first, then one of three realm messages with matching
     * particles and sound. The branch uses the same thresholds that chose the plane, so the
     * message fits the plane's group.
     */
    private static void announceRebirth(class_3218 world, class_3222 player, AfterlifePlane plane, Integer finalKarma,
            String dependentLink) {
        int karma = finalKarma == null ? getKarma(player) : finalKarma;
        player.method_7353(class_2561.method_43470("Dependent origination ripens: "
                + (dependentLink == null ? dependentOriginationLink(player.method_5667()) : dependentLink) + "."),
                false);

        if (karma >= HEAVEN_THRESHOLD) {
            player.method_7353(class_2561.method_43470("Your karma has led you to a fortunate rebirth in "
                + plane.displayName() + " (" + plane.group() + "): " + plane.description()
                + ". This heaven is an overlay state only; you remain in the main world."), false);
            world.method_65096(
                net.minecraft.class_2398.field_11207,
                player.method_23317(), player.method_23318() + 1.1, player.method_23321(),
                64,
                1.0, 1.0, 1.0,
                0.025);
            world.method_8396(null, player.method_24515(), net.minecraft.class_3417.field_14891,
                net.minecraft.class_3419.field_15248, 0.75f, 1.55f);
        } else if (karma <= HELL_THRESHOLD) {
            player.method_7353(class_2561.method_43470("Your karma has led you to a realm of suffering in "
                + plane.displayName() + " (" + plane.group() + "): " + plane.description()
                + ". This hell is an overlay state only; you remain in the main world."), false);
            world.method_65096(
                net.minecraft.class_2398.field_22246,
                player.method_23317(), player.method_23318() + 0.8, player.method_23321(),
                44,
                0.8, 0.8, 0.8,
                0.025);
            world.method_8396(null, player.method_24515(), net.minecraft.class_3417.field_21949,
                net.minecraft.class_3419.field_15248, 0.7f, 0.55f);
        } else {
            player.method_7353(class_2561.method_43470("Your karma has led you to " + plane.displayName() + " ("
                + plane.group() + "): " + plane.description()
                + ". Human practice remains possible in the main world."), false);
            world.method_65096(
                net.minecraft.class_2398.field_11211,
                player.method_23317(), player.method_23318() + 0.9, player.method_23321(),
                18,
                0.6, 0.6, 0.6,
                0.02);
            world.method_8396(null, player.method_24515(), net.minecraft.class_3417.field_26980,
                net.minecraft.class_3419.field_15248, 0.6f, 1.0f);
        }
    }

    /**
     * NONE sends nothing.
     */
    private static void announceOverlayEntry(class_3222 player, OverlayState state) {
        if (state == OverlayState.HEAVEN) {
            player.method_7353(class_2561.method_43470(
                    "Heaven State blossoms from wholesome karma. Soft light, gentle blessings, and a peaceful aura will remain until death."), false);
        } else if (state == OverlayState.HELL) {
            player.method_7353(class_2561.method_43470(
                    "Hell State arises from painful karma. Dark heat, hunger, weakness, and hostile pressure will remain until death."), false);
    }
    }

    /**
     * Everything is gated on field_6012 being an exact multiple. Effects lasting 240 ticks are
     * reapplied every 80, so they overlap without gaps. Heaven adds particles and calmHostiles
     * every 20 ticks and a sound every 600. Hell adds a fifth effect every 220 ticks, particles
     * every 20 and summonHellPressure every 360.
     */
    private static void applyOverlayTick(class_3218 world, class_3222 player, OverlayState state) {
        if (state == OverlayState.HEAVEN) {
            if (player.field_6012 % 80 == 0) {
                player.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5924, 20 * 12, 0, true, false, true));
                player.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5904, 20 * 12, 0, true, false, true));
                player.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5913, 20 * 12, 0, true, false, true));
                player.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5925, 20 * 18, 0, true, false, true));
            }

            if (player.field_6012 % 20 == 0) {
                world.method_65096(
                        net.minecraft.class_2398.field_11207,
                        player.method_23317(), player.method_23318() + 1.0, player.method_23321(),
                        8,
                        0.75, 0.8, 0.75,
                        0.015);
                calmHostiles(world, player);
            }
            if (player.field_6012 % (20 * 30) == 0) {
                world.method_8396(null, player.method_24515(), net.minecraft.class_3417.field_26980,
                    net.minecraft.class_3419.field_15248, 0.45f, 1.65f);
        }
            return;
    }

        if (state == OverlayState.HELL) {
            if (player.field_6012 % 80 == 0) {
                player.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5909, 20 * 12, 0, true, false, true));
                player.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5911, 20 * 12, 0, true, false, true));
                player.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5903, 20 * 12, 0, true, false, true));
                player.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_38092, 20 * 8, 0, true, false, true));
                // Called once per 80-tick hell cycle, alongside the four effects.
                player.method_7322(0.28f);
            }

            if (player.field_6012 % (20 * 11) == 0) {
                player.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5916, 20 * 5, 0, true, false, true));
            }

            if (player.field_6012 % 20 == 0) {
                world.method_65096(
                        net.minecraft.class_2398.field_11240,
                        player.method_23317(), player.method_23318() + 0.8, player.method_23321(),
                        6,
                        0.65, 0.65, 0.65,
                        0.02);
                world.method_65096(
                        net.minecraft.class_2398.field_11239,
                        player.method_23317(), player.method_23318() + 0.4, player.method_23321(),
                        2,
                        0.45, 0.4, 0.45,
                        0.01);
            }
            if (player.field_6012 % (20 * 18) == 0) {
                summonHellPressure(world, player);
        }
    }
    }

    /**
     * Checks living class_1588 entities within 18 around the player's box and gives each two
     * 160-tick effects. If a mob's method_5968 returns this player, method_5980 is called with
     * null; summonHellPressure uses the same method with the player as argument.
     */
    private static void calmHostiles(class_3218 world, class_3222 player) {
        class_238 aura = player.method_5829().method_1014(18.0);
        for (class_1588 hostile : world.method_8390(class_1588.class, aura, (entity) -> entity.method_5805())) {
            hostile.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5911, 20 * 8, 0));
            hostile.method_6092(new net.minecraft.class_1293(net.minecraft.class_1294.field_5909, 20 * 8, 0));
            if (hostile.method_5968() == player) {
                hostile.method_5980(null);
    }
            }
    }

    /**
     * Adds at most one mob per call, and none when seven or more living class_1588 entities are
     * within 32. The spawn point is offset randomly in both horizontal axes and then re-resolved
     * by world.method_8598.
     */
    private static void summonHellPressure(class_3218 world, class_3222 player) {
        class_238 nearby = player.method_5829().method_1014(32.0);
        int hostileCount = world.method_8390(class_1588.class, nearby, (entity) -> entity.method_5805()).size();
        if (hostileCount >= 7) {
            return;
    }
        class_2338 base = player.method_24515().method_10069(world.field_9229.method_39332(-18, 18), 0,
                world.field_9229.method_39332(-18, 18));
        class_2338 spawnPos = world.method_8598(class_2902.class_2903.field_13203, base);
        // Skips the spawn, without retrying, when method_10262 from the player's position is under
        // 36.0.
        if (spawnPos.method_10262(player.method_24515()) < 36.0) {
            return;
    }

        // A coin flip from world.field_9229 picks one of the two entity types.
        net.minecraft.class_1299<? extends net.minecraft.class_1308> type = world.field_9229.method_43056()
            ? net.minecraft.class_1299.field_6051
            : net.minecraft.class_1299.field_6137;

        class_1297 entity = type.method_5883(world, net.minecraft.class_3730.field_16467);
        // The mob is only positioned, given the player through method_5980 and added when it is a
        // class_1308; otherwise nothing is added.
        if (entity instanceof net.minecraft.class_1308 mob) {
            mob.method_5725(spawnPos, world.field_9229.method_43057() * 360.0f, 0.0f);
            mob.method_5980(player);
            world.method_8649(mob);
            world.method_65096(
                    net.minecraft.class_2398.field_22246,
                    spawnPos.method_10263() + 0.5, spawnPos.method_10264() + 1.0, spawnPos.method_10260() + 0.5,
                    18,
                    0.5, 0.8, 0.5,
                    0.03);
            }
    }

    /**
     * NONE means no overlay effects apply in the current life.
     */
    private enum OverlayState {
        NONE,
        HEAVEN,
        HELL
    }

    /**
     * All three fields are joined into the rebirth message as name, group in parentheses, then
     * description.
     */
    private record AfterlifePlane(String displayName, String group, String description) {
    }
}
