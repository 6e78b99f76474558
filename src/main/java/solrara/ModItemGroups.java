/*
 * Registers a single creative item group in field_44687 under the mod id, with a translated title
 * and a WISDOM_LOTUS icon. The icon and the entry list are lambdas, so ModItems and ModBlocks are
 * read when the group is displayed or built, not when this class loads. Entries list individual
 * items and blocks in a fixed order, then every statue, monk spawn egg and temple monk spawn egg.
 */
package solrara;

import net.fabricmc.fabric.api.itemgroup.v1.FabricItemGroup;
import net.minecraft.class_1761;
import net.minecraft.class_1799;
import net.minecraft.class_2378;
import net.minecraft.class_2561;
import net.minecraft.class_2960;
import net.minecraft.class_7923;

public final class ModItemGroups {
	public static final class_1761 BODHI_WISDOM = class_2378.method_10230(class_7923.field_44687, class_2960.method_60655(BodhiWisdomGuardians.MOD_ID, "bodhi_wisdom"), FabricItemGroup.builder()
			.method_47321(class_2561.method_43471("itemGroup.bodhi-wisdom-guardians-blvdhtn2.bodhi_wisdom"))
			.method_47320(() -> new class_1799(ModItems.WISDOM_LOTUS))
			.method_47317((context, entries) -> {
				// Each line's position is its position in the tab, with items first and then the
				// four single blocks.
				entries.method_45421(ModItems.LOTUS_PETALS);
				entries.method_45421(ModItems.LOTUS_PETAL_SOUP);
				entries.method_45421(ModItems.LOTUS_BREAD);
				entries.method_45421(ModItems.WISDOM_LOTUS);
				entries.method_45421(ModItems.BODHI_BELL);
				entries.method_45421(ModItems.DHARMA_STAFF);
				entries.method_45421(ModItems.VAJRA_PICKAXE);
				entries.method_45421(ModItems.LOTUS_HOE);
				entries.method_45421(ModItems.BODHI_AXE);
				entries.method_45421(ModItems.LOTUS_SHOVEL);
				entries.method_45421(ModItems.KARMA_SWORD);
				entries.method_45421(ModItems.MEDITATION_BEADS);
				entries.method_45421(ModItems.LOTUS_WAND);
				entries.method_45421(ModItems.INCENSE_STICK);
				entries.method_45421(ModItems.INCENSE_BUNDLE);
				entries.method_45421(ModItems.PRAYER_WHEEL);
				entries.method_45421(ModItems.COMPASSION_BOWL);
				entries.method_45421(ModItems.KARMA_CHARM);
				entries.method_45421(ModItems.SUTRA_SCROLL);
				entries.method_45421(ModBlocks.BODHI_ALTAR);
				entries.method_45421(ModBlocks.LOTUS_FLOWER);
				entries.method_45421(ModBlocks.MEDITATION_THRONE);
				entries.method_45421(ModBlocks.LOTUS_TILE);
				// STATUES is a LinkedHashMap filled in GuardianWisdom order, so statues appear in
				// that enum's declaration order.
				ModBlocks.STATUES.values().forEach(entries::method_45421);
				ModItems.MONK_SPAWN_EGGS.values().forEach(entries::method_45421);
				ModItems.TEMPLE_MONK_SPAWN_EGGS.values().forEach(entries::method_45421);
			})
			.method_47324());

	private ModItemGroups() {
	}

	/**
	 * Only logs; the first call initialises the class, which is when BODHI_WISDOM is registered.
	 */
	public static void initialize() {
		BodhiWisdomGuardians.LOGGER.debug("Registered Bodhi Wisdom Guardians item group");
	}
}
