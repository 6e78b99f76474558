// Stand-in for Minecraft's EquipmentSlot (class_1304): the hand slots an item can be held in.
package net.minecraft;

/**
 * Hand slots only; Minecraft's enum also has armor slots.
 */
public enum class_1304 {
    MAINHAND,
    OFFHAND
}
