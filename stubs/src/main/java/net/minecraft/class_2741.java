// Stand-in for Minecraft's Properties (class_2741): the shared block-state properties.
package net.minecraft;

public final class class_2741 {
    public static final class_2754<class_2350> field_12481 = new class_2754<>("facing");
    public static final IntProperty AGE_7 = new IntProperty("age");

    private class_2741() {
    }
}
