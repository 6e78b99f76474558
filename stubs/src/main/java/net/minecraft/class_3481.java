// Stand-in for Minecraft's BlockTags (class_3481): the one block tag the mod names.
package net.minecraft;

public final class class_3481 {
    public static final TagKey<class_2248> field_33715 = new TagKey<>(class_2960.method_60655("minecraft", "field_33715"));

    private class_3481() {
    }
}
