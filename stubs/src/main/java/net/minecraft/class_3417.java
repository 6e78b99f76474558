// Stand-in for Minecraft's SoundEvents (class_3417): the sounds the mod plays; field_20614 is a registry entry.
package net.minecraft;

public final class class_3417 {
    /**
     * Each id's path repeats the field name rather than Minecraft's sound id.
     */
    public static final class_3414 field_14846 = new class_3414(class_2960.method_60655("minecraft", "field_14846"));
    public static final class_3414 field_14891 = new class_3414(class_2960.method_60655("minecraft", "field_14891"));
    public static final class_3414 field_17265 = new class_3414(class_2960.method_60655("minecraft", "field_17265"));
    public static final class_3414 field_17611 = new class_3414(class_2960.method_60655("minecraft", "field_17611"));
    public static final class_3414 field_19167 = new class_3414(class_2960.method_60655("minecraft", "field_19167"));
    public static final class_3414 field_21949 = new class_3414(class_2960.method_60655("minecraft", "field_21949"));
    public static final class_3414 field_26980 = new class_3414(class_2960.method_60655("minecraft", "field_26980"));
    public static final class_6880<class_3414> field_20614 = class_6880.of("sound_event", "field_20614", new class_3414(class_2960.method_60655("minecraft", "field_20614")));

    private class_3417() {
    }
}
