// Stand-in for Minecraft's CropBlock (class_2302): a crop that grows through ages 0 to 7.
package net.minecraft;

/**
 * Crops never grow on their own here, unlike Minecraft's.
 */
public class class_2302 extends class_2248 {
    public static final IntProperty AGE = class_2741.AGE_7;

    public class_2302(class_4970.class_2251 settings) {
        super(settings);
        method_9590(method_9564().method_11657(AGE, 0));
    }

    public int method_9827() {
        return 7;
    }

    public int method_9829(class_2680 state) {
        return state.method_11654(AGE);
    }

    public class_2680 method_9828(int age) {
        return method_9564().method_11657(AGE, age);
    }

    public boolean method_9825(class_2680 state) {
        return method_9829(state) >= method_9827();
    }
}
