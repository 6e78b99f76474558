/*
 * Checks what loading the mod registers and the text of the guide command. The registration test
 * looks up every expected id in the registries, compares it with the entries held in ModBlocks,
 * ModItems and ModEntities, and pins the total number of item ids in the mod's namespace. The
 * guide test runs two command forms and compares their output.
 */
package solrara;

import static org.junit.jupiter.api.Assertions.assertEquals;
import static org.junit.jupiter.api.Assertions.assertNotNull;
import static org.junit.jupiter.api.Assertions.assertTrue;

import java.util.List;

import org.junit.jupiter.api.Test;

import net.minecraft.class_2960;
import net.minecraft.class_7923;

class BootstrapTest extends ConsoleTest {
    /**
     * Builds an identifier in the mod's namespace, as every registry lookup below needs.
     */
    private static class_2960 id(String path) {
        return class_2960.method_60655(BodhiWisdomGuardians.MOD_ID, path);
    }

    @Test
    void loadingTheModRegistersItsBlocksItemsMonksAndEggs() {
        // Each of these blocks must be found in both registries looked up, once by itself and once
        // as an item.
        for (String block : List.of("bodhi_altar", "lotus_flower", "meditation_throne", "lotus_tile")) {
            assertNotNull(class_7923.field_41175.get(id(block)), block);
            assertNotNull(class_7923.field_41178.get(id(block)), block + " item");
        }
        for (GuardianWisdom wisdom : GuardianWisdom.values()) {
            assertEquals(ModBlocks.STATUES.get(wisdom), class_7923.field_41175.get(id(wisdom.id)));
            assertEquals(ModEntities.MONKS.get(wisdom), class_7923.field_41177.get(id(ModEntities.monkId(wisdom))));
            assertEquals(ModItems.MONK_SPAWN_EGGS.get(wisdom), class_7923.field_41178.get(id(ModEntities.monkSpawnEggId(wisdom))));
        }
        for (TempleMonkVariant variant : TempleMonkVariant.values()) {
            assertEquals(ModEntities.TEMPLE_MONKS.get(variant), class_7923.field_41177.get(id(variant.id)));
            assertNotNull(class_7923.field_41178.get(id(ModEntities.templeMonkSpawnEggId(variant))));
        }
        assertEquals(ModItems.LOTUS_WAND, class_7923.field_41178.get(id("lotus_wand")));
        // The total pins the item list, so adding or dropping any registered item makes this fail
        // until the count is updated.
        assertEquals(43, class_7923.field_41178.getIds().stream().filter(key -> key.getNamespace().equals(BodhiWisdomGuardians.MOD_ID)).count());
    }

    @Test
    void bodhiAndBodhiGuideSendTheFourGuideLines() {
        List<String> guide = run("/bodhi guide");
        assertEquals(4, guide.size());
        // A line still containing command.bodhi would be a translation key printed unresolved.
        guide.forEach(line -> assertTrue(line.startsWith("[chat] ") && !line.contains("command.bodhi"), line));
        assertEquals("[chat] Welcome, pilgrim. Temples rise near villages, with guardian statues, altars and monks.", guide.get(0));
        // A bare /bodhi must print exactly what /bodhi guide prints.
        assertEquals(guide, run("/bodhi"));
    }
}
