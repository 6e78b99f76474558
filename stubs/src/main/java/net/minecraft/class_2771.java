// Stand-in for Minecraft's SlabType (class_2771): which part of a block a slab fills.
package net.minecraft;

public enum class_2771 {
    field_12679,
    TOP,
    DOUBLE
}
