// Stand-in for Minecraft's DoorBlock (class_2323): a two-block-tall door.
package net.minecraft;

/**
 * Lacks Minecraft's open and powered door properties.
 */
public class class_2323 extends class_2248 {
    public static final class_2754<class_2350> field_10938 = class_2741.field_12481;
    public static final class_2754<class_2750> field_10941 = new class_2754<>("hinge");
    public static final class_2754<class_2756> field_10946 = new class_2754<>("half");

    public class_2323(class_4970.class_2251 settings) {
        super(settings);
    }
}
