// Stand-in for Minecraft's LadderBlock (class_2399): a ladder against a wall.
package net.minecraft;

/**
 * Minecraft's ladder is also waterloggable; this stub has only facing.
 */
public class class_2399 extends class_2248 {
    public static final class_2754<class_2350> field_11253 = class_2741.field_12481;

    public class_2399(class_4970.class_2251 settings) {
        super(settings);
    }
}
