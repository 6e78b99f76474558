// Stand-in for Fabric API's BiomeModifications: records each natural spawn entry the mod adds.
package net.fabricmc.fabric.api.biome.v1;

import net.minecraft.class_1299;
import net.minecraft.class_1311;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.function.Predicate;

public final class BiomeModifications {
    private static final List<SpawnEntry> SPAWNS = new ArrayList<>();

    private BiomeModifications() {
    }

    public static void addSpawn(Predicate<BiomeSelectors.BiomeSelectionContext> selector, class_1311 group, class_1299<?> type, int weight, int minGroupSize, int maxGroupSize) {
        // Unlike Fabric API, which registers a modification that adds the spawn to each selected
        // biome when biomes load, this stub only appends the entry to a static list that spawns()
        // reads back, so no biome changes and duplicate entries are all kept.
        SPAWNS.add(new SpawnEntry(selector, group, type, weight, minGroupSize, maxGroupSize));
    }

    public static List<SpawnEntry> spawns() {
        return Collections.unmodifiableList(SPAWNS);
    }

    public record SpawnEntry(Predicate<BiomeSelectors.BiomeSelectionContext> selector, class_1311 group, class_1299<?> type, int weight, int min, int max) {
    }
}
