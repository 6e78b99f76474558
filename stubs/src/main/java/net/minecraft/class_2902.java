// Stand-in for Minecraft's Heightmap (class_2902): only its Type is used; the flat world has one surface.
package net.minecraft;

public final class class_2902 {
    private class_2902() {
    }

    /** Stand-in for Heightmap.Type (class_2903). */
    public enum class_2903 {
        field_13194,
        field_13202,
        field_13203
    }
}
