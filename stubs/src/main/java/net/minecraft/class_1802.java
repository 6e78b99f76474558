// Stand-in for Minecraft's Items (class_1802): the vanilla items the mod names.
package net.minecraft;

public final class class_1802 {
    public static final class_1792 AIR = register("air", new class_1792.class_1793());
    public static final class_1792 field_8428 = register("bowl", new class_1792.class_1793());
    public static final class_1792 field_8229 = register("field_8229", new class_1792.class_1793());
    public static final class_1792 field_8529 = register("field_8529", new class_1792.class_1793());
    /**
     * This is a plain item here, unlike Minecraft's candle, which is a block item.
     */
    public static final class_1792 field_27024 = register("candle", new class_1792.class_1793());

    private class_1802() {
    }

    private static class_1792 register(String id, class_1792.class_1793 settings) {
        class_5321<class_1792> key = class_5321.method_29179(class_7924.field_41197, class_2960.method_60655("minecraft", id));
        return class_2378.method_39197(class_7923.field_41178, key, new class_1792(settings.method_63686(key)));
    }
}
