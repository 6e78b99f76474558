// Stand-in for Minecraft's UseAction (class_1839): how an item in use is held.
package net.minecraft;

/**
 * Only three of Minecraft's use actions exist here.
 */
public enum class_1839 {
    NONE,
    EAT,
    field_8950
}
