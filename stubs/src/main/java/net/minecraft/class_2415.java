// Stand-in for Minecraft's BlockMirror (class_2415): mirroring across the x or z axis.
package net.minecraft;

public enum class_2415 {
    NONE,
    LEFT_RIGHT,
    FRONT_BACK;

    /** The rotation that turns the direction into its mirror image. */
    public class_2470 method_10345(class_2350 direction) {
        boolean flips = switch (this) {
            case NONE -> false;
            case LEFT_RIGHT -> direction.method_10166() == class_2350.class_2351.field_11051;
            case FRONT_BACK -> direction.method_10166() == class_2350.class_2351.field_11048;
        };
        return flips ? class_2470.CLOCKWISE_180 : class_2470.NONE;
    }
}
