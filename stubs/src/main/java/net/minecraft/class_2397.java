// Stand-in for Minecraft's LeavesBlock (class_2397): leaves.
package net.minecraft;

/**
 * Minecraft's leaves also have distance and waterlogged properties, missing here.
 */
public class class_2397 extends class_2248 {
    public static final BooleanProperty field_11200 = new BooleanProperty("persistent");

    public class_2397(class_4970.class_2251 settings) {
        super(settings);
    }
}
