// Stand-in for Minecraft's DoorHinge (class_2750): the side a door hinges on.
package net.minecraft;

public enum class_2750 {
    field_12588,
    RIGHT
}
