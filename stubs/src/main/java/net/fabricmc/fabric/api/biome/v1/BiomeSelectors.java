// Stand-in for Fabric API's BiomeSelectors: here a selector is a named predicate over biome ids.
package net.fabricmc.fabric.api.biome.v1;

import java.util.function.Predicate;

public final class BiomeSelectors {
    private BiomeSelectors() {
    }

    public static Predicate<BiomeSelectionContext> foundInOverworld() {
        return new Predicate<>() {
            @Override
            public boolean test(BiomeSelectionContext context) {
                return context.overworld();
            }

            @Override
            public String toString() {
                return "foundInOverworld";
            }
        };
    }

    /** What a selector is asked about a biome. */
    public record BiomeSelectionContext(String biomeId, boolean overworld) {
    }
}
