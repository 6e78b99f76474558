// Stand-in for Minecraft's PassiveEntity (class_1296): a peaceful mob that may have children.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public abstract class class_1296 extends class_1308 {
    protected class_1296(class_1299<? extends class_1296> type, class_1937 world) {
        super(type, world);
    }

    @Nullable
    public class_1296 method_5613(class_3218 world, class_1296 mate) {
        return null;
    }
}
