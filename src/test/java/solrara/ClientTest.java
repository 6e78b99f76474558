/*
 * Checks the client-side setup: one renderer per monk entity type with a texture named after the
 * monk's id, and the order of entries in the mod's creative tab and in the spawn-egg tab. Both
 * tests build the expected console lines from the ModEntities and ModItems maps, iterated in their
 * own order, and compare them with what the console prints.
 */
package solrara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.ArrayList;
import java.util.List;
import java.util.stream.Stream;

import org.junit.jupiter.api.Test;

import net.fabricmc.fabric.api.client.rendering.v1.EntityRendererRegistry;
import net.minecraft.LivingEntityRenderer;
import net.minecraft.class_5617;

class ClientTest extends ConsoleTest {
    private static final String NS = BodhiWisdomGuardians.MOD_ID + ":";

    @Test
    void everyMonkTypeHasARendererWithItsOwnTexture() {
        // One line per monk type, the wisdom monks first and then the temple monks, each in its
        // map's iteration order; "(present)" shows that the texture file exists.
        List<String> lines = run("renderers");
        List<String> expected = new ArrayList<>();
        ModEntities.MONKS.forEach((wisdom, type) -> expected.add(type + " -> BodhiMonkRenderer, texture " + NS + "textures/entity/" + ModEntities.monkId(wisdom) + ".png (present)"));
        ModEntities.TEMPLE_MONKS.forEach((variant, type) -> expected.add(type + " -> TempleMonkRenderer, texture " + NS + "textures/entity/" + variant.id + ".png (present)"));
        assertEquals(expected, lines);
        // Every registered factory must build a LivingEntityRenderer, or the cast fails, and that
        // renderer must carry no feature layers.
        EntityRendererRegistry.factories().values().forEach(factory ->
                assertTrue(((LivingEntityRenderer) factory.create(new class_5617.class_5618())).getFeatures().isEmpty(), "inherited feature layers are dropped"));
    }

    @Test
    void theCreativeTabListsItsEntriesInOrderAndTheSpawnEggTabGetsTheEggs() {
        List<String> lines = run("tab");
        // The egg ids, wisdom monks' first and then temple monks', are used twice: at the end of
        // the mod's tab and again as the spawn-egg tab's entries.
        List<String> eggs = Stream.concat(
                ModItems.MONK_SPAWN_EGGS.keySet().stream().map(wisdom -> ModEntities.monkSpawnEggId(wisdom)),
                ModItems.TEMPLE_MONK_SPAWN_EGGS.keySet().stream().map(ModEntities::templeMonkSpawnEggId)).toList();
        // The tab's fixed order is items, then the four plain blocks, then one statue per wisdom,
        // then the eggs.
        List<String> entries = new ArrayList<>(List.of("lotus_petals", "lotus_petal_soup", "lotus_bread", "wisdom_lotus", "bodhi_bell",
                "dharma_staff", "vajra_pickaxe", "lotus_hoe", "bodhi_axe", "lotus_shovel", "karma_sword", "meditation_beads", "lotus_wand",
                "incense_stick", "incense_bundle", "prayer_wheel", "compassion_bowl", "karma_charm", "sutra_scroll",
                "bodhi_altar", "lotus_flower", "meditation_throne", "lotus_tile"));
        for (GuardianWisdom wisdom : GuardianWisdom.values()) {
            entries.add(wisdom.id);
        }
        entries.addAll(eggs);
        List<String> expected = new ArrayList<>();
        expected.add("tab " + NS + "bodhi_wisdom \"Bodhi Wisdom Guardians\", icon " + NS + "wisdom_lotus:");
        entries.forEach(path -> expected.add("  " + NS + path));
        // The spawn-egg tab gets only the eggs, in the same order.
        expected.add("added to minecraft:spawn_eggs:");
        eggs.forEach(path -> expected.add("  " + NS + path));
        assertEquals(expected, lines);
    }
}
