/*
 * Registers the mod's blocks, each with a block item, under BodhiWisdomGuardians.MOD_ID. Four
 * single blocks come from field initialisers; the static block then adds one GuardianStatueBlock
 * per GuardianWisdom into STATUES. Each settings helper builds a key from its own path, and
 * registerBlock rebuilds the same key from the path it receives and applies it again, so the two
 * paths must match. Registration runs during class initialisation, which the first call to
 * initialize triggers.
 */
package solrara;

import java.util.LinkedHashMap;
import java.util.Map;

import net.minecraft.class_1747;
import net.minecraft.class_1792;
import net.minecraft.class_2246;
import net.minecraft.class_2248;
import net.minecraft.class_2378;
import net.minecraft.class_2498;
import net.minecraft.class_2960;
import net.minecraft.class_4970;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ModBlocks {
	/**
	 * A LinkedHashMap keeps the order of GuardianWisdom.values(), which is the order statues
	 * appear in the item group. It is declared first so that it exists when the static block fills
	 * it.
	 */
	public static final Map<GuardianWisdom, class_2248> STATUES = new LinkedHashMap<>();
	/**
	 * Field initialisers run in textual order, before the static block, so these four blocks are
	 * registered before any statue.
	 */
	public static final class_2248 BODHI_ALTAR = registerBlock("bodhi_altar", altarSettings(), BodhiAltarBlock::new);
	public static final class_2248 LOTUS_FLOWER = registerBlock("lotus_flower", lotusFlowerSettings(), class_2248::new);
	public static final class_2248 MEDITATION_THRONE = registerBlock("meditation_throne", meditationThroneSettings(), MeditationThroneBlock::new);
	public static final class_2248 LOTUS_TILE = registerBlock("lotus_tile", lotusTileSettings(), class_2248::new);

	static {
		for (GuardianWisdom wisdom : GuardianWisdom.values()) {
			// The lambda captures the current wisdom, so each statue block is built with its own
			// constant; wisdom.id is the registry path for both the block and its item.
			STATUES.put(wisdom, registerBlock(wisdom.id, statueSettings(wisdom.id), settings -> new GuardianStatueBlock(settings, wisdom)));
		}
	}

	private ModBlocks() {
	}

	/**
	 * Besides logging, its only effect is that the first call initialises the class, which is when
	 * every block gets registered.
	 */
	public static void initialize() {
		BodhiWisdomGuardians.LOGGER.debug("Registered Bodhi Wisdom Guardians blocks");
	}

	private static class_4970.class_2251 altarSettings() {
		class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(BodhiWisdomGuardians.MOD_ID, "bodhi_altar"));
		return class_4970.class_2251.method_9637()
				.method_63500(key)
				.method_9629(2.2F, 6.0F)
				.method_9626(class_2498.field_27197)
				.method_29292();
	}

	/**
	 * Copies class_2246.field_10340 and overrides the key, sets the numbers to 1.8 and 6.0 and
	 * changes the sound; the path parameter lets one helper serve every statue.
	 */
	private static class_4970.class_2251 statueSettings(String path) {
		class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(BodhiWisdomGuardians.MOD_ID, path));
		return class_4970.class_2251.method_9630(class_2246.field_10340)
				.method_63500(key)
				.method_9629(1.8F, 6.0F)
				.method_9626(class_2498.field_29035)
				.method_29292()
				.method_22488();
	}

	/**
	 * Unlike the other helpers it makes no method_9629 call, so those values stay as copied from
	 * class_2246.field_10588.
	 */
	private static class_4970.class_2251 lotusFlowerSettings() {
		class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(BodhiWisdomGuardians.MOD_ID, "lotus_flower"));
		return class_4970.class_2251.method_9630(class_2246.field_10588)
				.method_63500(key)
				.method_9634()
				.method_9618()
				.method_9626(class_2498.field_25183)
				.method_22488();
	}

	private static class_4970.class_2251 meditationThroneSettings() {
		class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(BodhiWisdomGuardians.MOD_ID, "meditation_throne"));
		return class_4970.class_2251.method_9630(class_2246.field_10234)
				.method_63500(key)
				.method_9629(2.0F, 6.0F)
				.method_9626(class_2498.field_11533)
				.method_29292()
				.method_22488();
	}

	private static class_4970.class_2251 lotusTileSettings() {
		class_5321<class_2248> key = class_5321.method_29179(class_7924.field_41254, class_2960.method_60655(BodhiWisdomGuardians.MOD_ID, "lotus_tile"));
		return class_4970.class_2251.method_9630(class_2246.field_10093)
				.method_63500(key)
				.method_9629(1.8F, 6.0F)
				.method_9626(class_2498.field_11544)
				.method_29292();
	}

	/**
	 * Builds the block through the factory with settings carrying blockKey, registers it in
	 * field_41175, then registers a class_1747 in field_41178 under an item key with the same id.
	 * The returned block is what the public fields hold.
	 */
	private static class_2248 registerBlock(String path, class_4970.class_2251 settings, BlockFactory factory) {
		class_2960 id = class_2960.method_60655(BodhiWisdomGuardians.MOD_ID, path);
		class_5321<class_2248> blockKey = class_5321.method_29179(class_7924.field_41254, id);
		class_2248 block = class_2378.method_39197(class_7923.field_41175, blockKey, factory.create(settings.method_63500(blockKey)));

		class_5321<class_1792> itemKey = class_5321.method_29179(class_7924.field_41197, id);
		class_2378.method_39197(class_7923.field_41178, itemKey, new class_1747(block, new class_1792.class_1793().method_63686(itemKey)));
		return block;
	}

	@FunctionalInterface
	private interface BlockFactory {
		class_2248 create(class_4970.class_2251 settings);
	}
}
