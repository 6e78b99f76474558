// Stand-in for Minecraft's StairsBlock (class_2510): a stair.
package net.minecraft;

public class class_2510 extends class_2248 {
    public static final class_2754<class_2350> field_11571 = class_2741.field_12481;

    public class_2510(class_4970.class_2251 settings) {
        super(settings);
    }
}
