// Stand-in for Minecraft's Direction (class_2350): the four horizontal directions the mod uses.
package net.minecraft;

import java.util.Arrays;
import java.util.Iterator;

public enum class_2350 {
    field_11043("north", 0, -1),
    field_11034("east", 1, 0),
    field_11035("south", 0, 1),
    field_11039("west", -1, 0);

    private final String name;
    private final int offsetX;
    private final int offsetZ;

    class_2350(String name, int offsetX, int offsetZ) {
        this.name = name;
        this.offsetX = offsetX;
        this.offsetZ = offsetZ;
    }

    public int method_10148() {
        return offsetX;
    }

    public int method_10165() {
        return offsetZ;
    }

    public class_2350 method_10153() {
        // Rotations rely on this clockwise ordinal order; Minecraft's own value order differs, so
        // ordinals don't carry over.
        return values()[(ordinal() + 2) % 4];
    }

    public class_2350 method_10170() {
        return values()[(ordinal() + 1) % 4];
    }

    public class_2350 method_10160() {
        return values()[(ordinal() + 3) % 4];
    }

    public class_2351 method_10166() {
        return offsetX != 0 ? class_2351.field_11048 : class_2351.field_11051;
    }

    /** The horizontal facing of a yaw in degrees: 0 is south, 90 west, 180 north, 270 east. */
    public static class_2350 fromYaw(double yaw) {
        int quarter = (int) Math.floor(yaw / 90.0 + 0.5) & 3;
        return new class_2350[] {field_11035, field_11039, field_11043, field_11034}[quarter];
    }

    @Override
    public String toString() {
        return name;
    }

    /** Stand-in for Direction.Axis (class_2351). */
    public enum class_2351 {
        field_11048,
        field_11051
    }

    /** Stand-in for Direction.Type (class_2353): HORIZONTAL iterates the four horizontal directions. */
    public enum class_2353 implements Iterable<class_2350> {
        field_11062;

        @Override
        public Iterator<class_2350> iterator() {
            return Arrays.asList(class_2350.values()).iterator();
        }
    }
}
