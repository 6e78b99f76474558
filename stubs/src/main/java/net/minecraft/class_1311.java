// Stand-in for Minecraft's SpawnGroup (class_1311): the group a mob spawns in; field_6294 is the monks' group.
package net.minecraft;

/**
 * Three groups only; Minecraft's enum has more.
 */
public enum class_1311 {
    field_6294,
    MONSTER,
    MISC
}
