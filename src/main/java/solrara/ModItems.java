/*
 * Creates and registers every item of the mod when the class is first loaded, because each public
 * constant is built by a static initializer that runs in declaration order. Each helper makes a
 * key from BodhiWisdomGuardians.MOD_ID and a path, attaches that key to the settings, builds the
 * item from those settings and registers it under the same key in class_7923.field_41178. The
 * helpers differ only in which item class they construct. The two spawn-egg maps register last and
 * are read again by initialize(), which adds their eggs to the item group class_7706.field_40205.
 */
package solrara;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.itemgroup.v1.ItemGroupEvents;
import net.minecraft.class_1743;
import net.minecraft.class_1792;
import net.minecraft.class_1794;
import net.minecraft.class_1802;
import net.minecraft.class_1821;
import net.minecraft.class_1826;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_3481;
import net.minecraft.class_4174;
import net.minecraft.class_5321;
import net.minecraft.class_7706;
import net.minecraft.class_7923;
import net.minecraft.class_7924;
import net.minecraft.class_9886;

public final class ModItems {
    /**
     * Uses its own helper so that the registered object is a LotusPetalsItem rather than a plain
     * class_1792.
     */
    public static final class_1792 LOTUS_PETALS = registerLotusPetals(
            "lotus_petals", new class_1792.class_1793().method_7889(64));
    /**
     * Unlike the bread, the soup's settings also pass class_1802.field_8428 to method_62834. Its
     * food values come from food(7, 0.7f).
     */
    public static final class_1792 LOTUS_PETAL_SOUP = register("lotus_petal_soup", new class_1792.class_1793()
            .method_7889(16)
            .method_19265(food(7, 0.7f))
            .method_62834(class_1802.field_8428));
    public static final class_1792 LOTUS_BREAD = register("lotus_bread", new class_1792.class_1793()
            .method_7889(64)
            .method_19265(food(6, 0.65f)));

    public static final class_1792 WISDOM_LOTUS = registerWisdomLotus(
            "wisdom_lotus", new class_1792.class_1793().method_7889(16));

    /**
     * Several items chain method_7895 with their own value (96 here, 160 for the beads, 32 for the
     * wand, 80 to 128 for the themed items). Items without that call skip it entirely.
     */
    public static final class_1792 BODHI_BELL = registerBodhiBell(
            "bodhi_bell", new class_1792.class_1793().method_7889(1).method_7895(96));
    /**
     * The staff and KARMA_SWORD are built the same way through method_66333, with a material and
     * two floats. The staff uses field_52587 with 5.0f, while the sword uses field_52588 with
     * 3.0f.
     */
    public static final class_1792 DHARMA_STAFF = registerDharmaStaff(
            "dharma_staff", new class_1792.class_1793()
            .method_7889(1)
            .method_66333(class_9886.field_52587, 5.0f, -2.4f));
    /**
     * The pickaxe uses method_66331 instead, which also takes the block tag class_3481.field_33715
     * and a third float, 0.0f.
     */
    public static final class_1792 VAJRA_PICKAXE = register("vajra_pickaxe", new class_1792.class_1793()
            .method_7889(1)
            .method_66331(class_9886.field_52588, class_3481.field_33715, 1.5f, -2.8f, 0.0f));
    /**
     * The hoe, axe and shovel pass their material and two floats straight to a tool constructor
     * rather than through a settings call. All three use material field_52587.
     */
    public static final class_1792 LOTUS_HOE = registerHoe(
            "lotus_hoe", class_9886.field_52587, -1.0f, 0.0f, new class_1792.class_1793().method_7889(1));
    public static final class_1792 BODHI_AXE = registerAxe(
            "bodhi_axe", class_9886.field_52587, 6.0f, -3.0f, new class_1792.class_1793().method_7889(1));
    public static final class_1792 LOTUS_SHOVEL = registerShovel(
            "lotus_shovel", class_9886.field_52587, 1.5f, -3.0f, new class_1792.class_1793().method_7889(1));
    public static final class_1792 KARMA_SWORD = register("karma_sword", new class_1792.class_1793()
            .method_7889(1)
            .method_66333(class_9886.field_52588, 3.0f, -2.4f));
    public static final class_1792 MEDITATION_BEADS = registerMeditationBeads(
            "meditation_beads", new class_1792.class_1793().method_7889(1).method_7895(160));
    public static final class_1792 LOTUS_WAND = registerLotusWand(
            "lotus_wand", new class_1792.class_1793().method_7889(1).method_7895(32));
    /**
     * The themed items share the BodhiThemedItem class and differ only in their Gift.
     * INCENSE_STICK and INCENSE_BUNDLE both carry Gift.INCENSE, so the gift alone does not tell
     * them apart.
     */
    public static final class_1792 INCENSE_STICK = registerThemed(
            "incense_stick", new class_1792.class_1793().method_7889(16), BodhiThemedItem.Gift.INCENSE);
    public static final class_1792 INCENSE_BUNDLE = registerThemed(
            "incense_bundle", new class_1792.class_1793().method_7889(16), BodhiThemedItem.Gift.INCENSE);
    public static final class_1792 PRAYER_WHEEL = registerThemed(
            "prayer_wheel", new class_1792.class_1793().method_7889(1).method_7895(96),
            BodhiThemedItem.Gift.PRAYER_WHEEL);
    public static final class_1792 COMPASSION_BOWL = registerThemed(
            "compassion_bowl", new class_1792.class_1793().method_7889(1).method_7895(128),
            BodhiThemedItem.Gift.COMPASSION_BOWL);
    public static final class_1792 KARMA_CHARM = registerThemed(
            "karma_charm", new class_1792.class_1793().method_7889(1).method_7895(80),
            BodhiThemedItem.Gift.KARMA_CHARM);
    public static final class_1792 SUTRA_SCROLL = registerThemed(
            "sutra_scroll", new class_1792.class_1793().method_7889(16), BodhiThemedItem.Gift.SUTRA_SCROLL);

    /** One spawn egg for each wisdom and for each temple monk variant. */
    public static final Map<GuardianWisdom, class_1792> MONK_SPAWN_EGGS = registerMonkSpawnEggs();
    /**
     * Both egg maps are declared after every other item, so they are registered last. They are
     * LinkedHashMaps filled in enum declaration order, which fixes the order in which initialize()
     * adds the eggs to the group.
     */
    public static final Map<TempleMonkVariant, class_1792> TEMPLE_MONK_SPAWN_EGGS = registerTempleMonkSpawnEggs();

    private ModItems() {}

    /**
     * Reading the two egg maps here loads the class, so every item is already registered before
     * any listener is attached. Each call adds another pair of listeners.
     */
    public static void initialize() {
        // The wisdom-egg listener is registered before the temple-egg listener on the same group.
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(entries ->
                MONK_SPAWN_EGGS.values().forEach(entries::method_45421));
        ItemGroupEvents.modifyEntriesEvent(class_7706.field_40205).register(entries ->
                TEMPLE_MONK_SPAWN_EGGS.values().forEach(entries::method_45421));
        BodhiWisdomGuardians.LOGGER.debug("Registered Bodhi Wisdom Guardians items");
    }

    /**
     * The key is attached to the settings with method_63686 before the item is constructed. The
     * same key is then used for registration, so the item and its registry entry carry one
     * identifier.
     */
    private static class_1792 register(String path, class_1792.class_1793 settings) {
        class_5321<class_1792> key = class_5321.method_29179(
                class_7924.field_41197,
                class_2960.method_60655(BodhiWisdomGuardians.MOD_ID, path));
        return class_2378.method_39197(
                class_7923.field_41178,
                key,
                new class_1792(settings.method_63686(key)));
    }

    /**
     * Passes the hunger value to method_19238 and the saturation to method_19237, then builds the
     * result. For example, food(6, 0.65f) gives the bread its values.
     */
    private static class_4174 food(int hunger, float saturation) {
        return new class_4174.class_4175().method_19238(hunger).method_19237(saturation).method_19242();
    }

    /**
     * Follows the same key, settings and register steps as register(). The only difference is that
     * it constructs a WisdomLotusItem; the other item-specific helpers below differ in the same
     * single way.
     */
    private static class_1792 registerWisdomLotus(String path, class_1792.class_1793 settings) {
        class_5321<class_1792> key = class_5321.method_29179(
                class_7924.field_41197,
                class_2960.method_60655(BodhiWisdomGuardians.MOD_ID, path));
        return class_2378.method_39197(
                class_7923.field_41178,
                key,
                new WisdomLotusItem(settings.method_63686(key)));
    }

    private static class_1792 registerLotusPetals(String path, class_1792.class_1793 settings) {
        class_5321<class_1792> key = class_5321.method_29179(
                class_7924.field_41197,
                class_2960.method_60655(BodhiWisdomGuardians.MOD_ID, path));
        return class_2378.method_39197(
                class_7923.field_41178,
                key,
                new LotusPetalsItem(settings.method_63686(key)));
    }

    private static class_1792 registerMeditationBeads(String path, class_1792.class_1793 settings) {
        class_5321<class_1792> key = class_5321.method_29179(
                class_7924.field_41197,
                class_2960.method_60655(BodhiWisdomGuardians.MOD_ID, path));
        return class_2378.method_39197(
                class_7923.field_41178,
                key,
                new MeditationBeadsItem(settings.method_63686(key)));
    }

    private static class_1792 registerLotusWand(String path, class_1792.class_1793 settings) {
        class_5321<class_1792> key = class_5321.method_29179(
                class_7924.field_41197,
                class_2960.method_60655(BodhiWisdomGuardians.MOD_ID, path));
        return class_2378.method_39197(
                class_7923.field_41178,
                key,
                new LotusWandItem(settings.method_63686(key)));
    }

    /**
     * The gift is passed to the constructor alongside the keyed settings, so one class serves
     * every themed item.
     */
    private static class_1792 registerThemed(String path, class_1792.class_1793 settings, BodhiThemedItem.Gift gift) {
        class_5321<class_1792> key = class_5321.method_29179(
                class_7924.field_41197,
                class_2960.method_60655(BodhiWisdomGuardians.MOD_ID, path));
        return class_2378.method_39197(
                class_7923.field_41178,
                key,
                new BodhiThemedItem(settings.method_63686(key), gift));
    }

    private static class_1792 registerBodhiBell(String path, class_1792.class_1793 settings) {
        class_5321<class_1792> key = class_5321.method_29179(
                class_7924.field_41197,
                class_2960.method_60655(BodhiWisdomGuardians.MOD_ID, path));
        return class_2378.method_39197(
                class_7923.field_41178,
                key,
                new BodhiBellItem(settings.method_63686(key)));
    }

    private static class_1792 registerDharmaStaff(String path, class_1792.class_1793 settings) {
        class_5321<class_1792> key = class_5321.method_29179(
                class_7924.field_41197,
                class_2960.method_60655(BodhiWisdomGuardians.MOD_ID, path));
        return class_2378.method_39197(
                class_7923.field_41178,
                key,
                new DharmaStaffItem(settings.method_63686(key)));
    }

    /**
     * The damage and speed arguments are passed to the class_1794 constructor in that order. For
     * example, LOTUS_HOE passes -1.0f and 0.0f.
     */
    private static class_1792 registerHoe(String path, class_9886 material, float attackDamage,
                                       float attackSpeed, class_1792.class_1793 settings) {
        class_5321<class_1792> key = class_5321.method_29179(
                class_7924.field_41197,
                class_2960.method_60655(BodhiWisdomGuardians.MOD_ID, path));
        return class_2378.method_39197(
                class_7923.field_41178,
                key,
                new class_1794(material, attackDamage, attackSpeed,
                        settings.method_63686(key)));
    }

    /**
     * Same as registerHoe, but constructs class_1743. BODHI_AXE passes 6.0f and -3.0f.
     */
    private static class_1792 registerAxe(String path, class_9886 material, float attackDamage,
                                    float attackSpeed, class_1792.class_1793 settings) {
        class_5321<class_1792> key = class_5321.method_29179(
                class_7924.field_41197,
                class_2960.method_60655(BodhiWisdomGuardians.MOD_ID, path));
        return class_2378.method_39197(
                class_7923.field_41178,
                key,
                new class_1743(material, attackDamage, attackSpeed,
                        settings.method_63686(key)));
    }

    /**
     * Same as registerHoe, but constructs class_1821. LOTUS_SHOVEL passes 1.5f and -3.0f.
     */
    private static class_1792 registerShovel(String path, class_9886 material, float attackDamage,
                                       float attackSpeed, class_1792.class_1793 settings) {
        class_5321<class_1792> key = class_5321.method_29179(
                class_7924.field_41197,
                class_2960.method_60655(BodhiWisdomGuardians.MOD_ID, path));
        return class_2378.method_39197(
                class_7923.field_41178,
                key,
                new class_1821(material, attackDamage, attackSpeed,
                        settings.method_63686(key)));
    }

    /**
     * Registers one egg per GuardianWisdom constant and takes its path from ModEntities. Each
     * egg's entity type is looked up in ModEntities.MONKS, which runs ModEntities' static
     * initializer if it has not run yet.
     */
    private static Map<GuardianWisdom, class_1792> registerMonkSpawnEggs() {
        Map<GuardianWisdom, class_1792> eggs = new LinkedHashMap<>();
        for (GuardianWisdom wisdom : GuardianWisdom.values()) {
            String path = ModEntities.monkSpawnEggId(wisdom);
            class_5321<class_1792> key = class_5321.method_29179(
                    class_7924.field_41197,
                    class_2960.method_60655(BodhiWisdomGuardians.MOD_ID, path));
            class_1792 egg = class_2378.method_39197(
                    class_7923.field_41178,
                    key,
                    new class_1826(ModEntities.MONKS.get(wisdom),
                            new class_1792.class_1793().method_63686(key).method_7889(64)));
            eggs.put(wisdom, egg);
        }
        return eggs;
    }

    /**
     * Mirrors registerMonkSpawnEggs for TempleMonkVariant, using ModEntities.templeMonkSpawnEggId
     * for the path and ModEntities.TEMPLE_MONKS for the entity type.
     */
    private static Map<TempleMonkVariant, class_1792> registerTempleMonkSpawnEggs() {
        Map<TempleMonkVariant, class_1792> eggs = new LinkedHashMap<>();
        for (TempleMonkVariant variant : TempleMonkVariant.values()) {
            String path = ModEntities.templeMonkSpawnEggId(variant);
            class_5321<class_1792> key = class_5321.method_29179(
                    class_7924.field_41197,
                    class_2960.method_60655(BodhiWisdomGuardians.MOD_ID, path));
            class_1792 egg = class_2378.method_39197(
                    class_7923.field_41178,
                    key,
                    new class_1826(ModEntities.TEMPLE_MONKS.get(variant),
                            new class_1792.class_1793().method_63686(key).method_7889(64)));
            eggs.put(variant, egg);
        }
        return eggs;
    }
}
