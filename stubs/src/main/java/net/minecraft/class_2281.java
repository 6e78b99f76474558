// Stand-in for Minecraft's ChestBlock (class_2281): a chest; placing one gives it a 27-slot block entity.
package net.minecraft;

public class class_2281 extends class_2248 {
    public static final class_2754<class_2350> field_10768 = class_2741.field_12481;

    public class_2281(class_4970.class_2251 settings) {
        super(settings);
    }
}
