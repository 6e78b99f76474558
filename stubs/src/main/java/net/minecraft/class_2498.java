// Stand-in for Minecraft's BlockSoundGroup (class_2498): the sounds of a block, by name.
package net.minecraft;

public record class_2498(String name) {
    public static final class_2498 field_11533 = new class_2498("metal");
    public static final class_2498 field_11544 = new class_2498("stone");
    public static final class_2498 field_25183 = new class_2498("lily_pad");
    public static final class_2498 field_27197 = new class_2498("amethyst_block");
    public static final class_2498 field_29035 = new class_2498("deepslate_tiles");
}
