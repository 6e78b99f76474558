// Stand-in for Minecraft's StatusEffects (class_1294): the effects the mod gives, as registry entries.
package net.minecraft;

public final class class_1294 {
    public static final class_6880<class_1291> field_38092 = register("field_38092");
    public static final class_6880<class_1291> field_5898 = register("field_5898");
    public static final class_6880<class_1291> field_5903 = register("field_5903");
    public static final class_6880<class_1291> field_5904 = register("field_5904");
    public static final class_6880<class_1291> field_5907 = register("field_5907");
    public static final class_6880<class_1291> field_5909 = register("field_5909");
    public static final class_6880<class_1291> field_5910 = register("field_5910");
    public static final class_6880<class_1291> field_5911 = register("field_5911");
    public static final class_6880<class_1291> field_5913 = register("field_5913");
    public static final class_6880<class_1291> field_5916 = register("field_5916");
    public static final class_6880<class_1291> field_5917 = register("field_5917");
    public static final class_6880<class_1291> field_5918 = register("field_5918");
    public static final class_6880<class_1291> field_5922 = register("field_5922");
    public static final class_6880<class_1291> field_5924 = register("field_5924");
    public static final class_6880<class_1291> field_5925 = register("field_5925");
    public static final class_6880<class_1291> field_5926 = register("field_5926");

    private class_1294() {
    }

    /**
     * Each entry wraps a bare named effect with no category, colour or behaviour, unlike
     * Minecraft, whose status effects are full registered objects.
     */
    private static class_6880<class_1291> register(String name) {
        return class_6880.of("mob_effect", name, new class_1291(name));
    }
}
