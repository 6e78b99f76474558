// Stand-in for Minecraft's SpawnEggItem (class_1826): the item that spawns an entity type.
package net.minecraft;

/**
 * Only keeps the type; Minecraft's egg spawns the entity on use.
 */
public class class_1826 extends class_1792 {
    private final class_1299<?> type;

    public class_1826(class_1299<?> type, class_1792.class_1793 settings) {
        super(settings);
        this.type = type;
    }

    public class_1299<?> getEntityType() {
        return type;
    }
}
