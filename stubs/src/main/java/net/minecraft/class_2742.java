// Stand-in for Minecraft's BedPart (class_2742): the foot or head half of a bed.
package net.minecraft;

public enum class_2742 {
    field_12557,
    field_12560
}
