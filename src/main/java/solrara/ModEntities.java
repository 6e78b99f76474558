/*
 * During class initialisation it registers one BodhiMonkEntity type per GuardianWisdom and one
 * TempleMonkEntity type per TempleMonkVariant, keeping each set in an insertion-ordered map.
 * initialize then gives every type the same default attributes and adds Overworld spawns, but only
 * for temple monks. Since initialize reads the maps, class initialisation has filled them before
 * its body runs. The id helpers derive monk and spawn-egg paths from the enum ids.
 */
package solrara;

import java.util.LinkedHashMap;
import java.util.Map;

import net.fabricmc.fabric.api.biome.v1.BiomeModifications;
import net.fabricmc.fabric.api.biome.v1.BiomeSelectors;
import net.fabricmc.fabric.api.object.builder.v1.entity.FabricDefaultAttributeRegistry;
import net.minecraft.class_1299;
import net.minecraft.class_1311;
import net.minecraft.class_1646;
import net.minecraft.class_2378;
import net.minecraft.class_2960;
import net.minecraft.class_5134;
import net.minecraft.class_5321;
import net.minecraft.class_7923;
import net.minecraft.class_7924;

public final class ModEntities {
	public static final Map<GuardianWisdom, class_1299<BodhiMonkEntity>> MONKS = new LinkedHashMap<>();
	public static final Map<TempleMonkVariant, class_1299<TempleMonkEntity>> TEMPLE_MONKS = new LinkedHashMap<>();

	static {
		for (GuardianWisdom wisdom : GuardianWisdom.values()) {
			MONKS.put(wisdom, registerMonk(wisdom));
		}
		for (TempleMonkVariant variant : TempleMonkVariant.values()) {
			TEMPLE_MONKS.put(variant, registerTempleMonk(variant));
		}
	}

	private ModEntities() {
	}

	public static void initialize() {
		// Each type gets the class_1646 base attributes with field_23721 set to 4.0 and
		// field_23717 set to 24.0; the temple-monk loop below repeats the same numbers.
		MONKS.values().forEach(entityType -> FabricDefaultAttributeRegistry.register(entityType, class_1646.method_26955()
				.method_26868(class_5134.field_23721, 4.0D)
				.method_26868(class_5134.field_23717, 24.0D)));
		TEMPLE_MONKS.values().forEach(entityType -> FabricDefaultAttributeRegistry.register(entityType, class_1646.method_26955()
				.method_26868(class_5134.field_23721, 4.0D)
				.method_26868(class_5134.field_23717, 24.0D)));
		// Only temple monks spawn naturally, with weight 3 and groups of 1 to 2 in every biome
		// matched by foundInOverworld; wisdom monks get no spawn entry here.
		TEMPLE_MONKS.values().forEach(entityType -> BiomeModifications.addSpawn(BiomeSelectors.foundInOverworld(), class_1311.field_6294, entityType, 3, 1, 2));
		BodhiWisdomGuardians.LOGGER.debug("Registered Bodhi Wisdom Guardians monk entities");
	}

	public static String monkId(GuardianWisdom wisdom) {
		// Swaps the "_statue" substring, so an id "x_statue" becomes "x_monk"; an id without that
		// substring is returned unchanged.
		return wisdom.id.replace("_statue", "_monk");
	}

	public static String monkSpawnEggId(GuardianWisdom wisdom) {
		// Built on monkId, so "x_statue" gives "x_monk_spawn_egg".
		return monkId(wisdom) + "_spawn_egg";
	}

	public static String templeMonkSpawnEggId(TempleMonkVariant variant) {
		return variant.id + "_spawn_egg";
	}

	private static class_1299<BodhiMonkEntity> registerMonk(GuardianWisdom wisdom) {
		class_2960 id = class_2960.method_60655(BodhiWisdomGuardians.MOD_ID, monkId(wisdom));
		class_5321<class_1299<?>> key = class_5321.method_29179(class_7924.field_41266, id);
		// The factory lambda captures wisdom, so each registered type constructs monks of its own
		// wisdom; both monk kinds use the same 0.6 and 1.95 size values.
		class_1299<BodhiMonkEntity> entityType = class_1299.class_1300.method_5903((entityTypeArg, world) -> new BodhiMonkEntity(entityTypeArg, world, wisdom), class_1311.field_6294)
				.method_17687(0.6F, 1.95F)
				.method_5905(key);
		return class_2378.method_39197(class_7923.field_41177, key, entityType);
	}

	private static class_1299<TempleMonkEntity> registerTempleMonk(TempleMonkVariant variant) {
		class_2960 id = class_2960.method_60655(BodhiWisdomGuardians.MOD_ID, variant.id);
		class_5321<class_1299<?>> key = class_5321.method_29179(class_7924.field_41266, id);
		// Same as registerMonk, except the path is variant.id used directly rather than derived
		// through monkId.
		class_1299<TempleMonkEntity> entityType = class_1299.class_1300.method_5903((entityTypeArg, world) -> new TempleMonkEntity(entityTypeArg, world, variant), class_1311.field_6294)
				.method_17687(0.6F, 1.95F)
				.method_5905(key);
		return class_2378.method_39197(class_7923.field_41177, key, entityType);
	}
}
