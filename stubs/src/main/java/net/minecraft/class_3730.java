// Stand-in for Minecraft's SpawnReason (class_3730): why an entity was created.
package net.minecraft;

public enum class_3730 {
    field_16467,
    field_16474,
    BREEDING,
    COMMAND,
    SPAWN_ITEM_USE
}
