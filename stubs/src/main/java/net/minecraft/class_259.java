// Stand-in for Minecraft's VoxelShapes (class_259): shapes as plain lists of boxes.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public final class class_259 {
    private class_259() {
    }

    public static class_265 fullCube() {
        return new class_265(List.of(new class_238(0, 0, 0, 1, 1, 1)));
    }

    /**
     * Concatenates the box lists, while Minecraft merges overlapping shapes instead.
     */
    public static class_265 method_17786(class_265 first, class_265... others) {
        List<class_238> boxes = new ArrayList<>(first.getBoxes());
        for (class_265 other : others) {
            boxes.addAll(other.getBoxes());
        }
        return new class_265(boxes);
    }
}
