// Stand-in for Minecraft's BedBlock (class_2244): a two-part bed.
package net.minecraft;

public class class_2244 extends class_2383 {
    public static final class_2754<class_2742> field_9967 = new class_2754<>("part");

    public class_2244(class_4970.class_2251 settings) {
        super(settings);
    }
}
