// Stand-in for Minecraft's LanternBlock (class_3749): a lantern, standing or hanging.
package net.minecraft;

public class class_3749 extends class_2248 {
    public static final BooleanProperty field_16545 = new BooleanProperty("hanging");

    public class_3749(class_4970.class_2251 settings) {
        super(settings);
    }
}
