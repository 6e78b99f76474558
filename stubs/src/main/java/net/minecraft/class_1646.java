// Stand-in for Minecraft's VillagerEntity (class_1646): a villager with gossip; it adds no goals of its own.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1646 extends class_1296 {
    private final VillagerGossips gossip = new VillagerGossips();

    public class_1646(class_1299<? extends class_1646> type, class_1937 world) {
        super(type, world);
    }

    public static DefaultAttributeContainer.Builder method_26955() {
        return DefaultAttributeContainer.builder()
                .method_26868(class_5134.MAX_HEALTH, 20.0)
                .method_26868(class_5134.MOVEMENT_SPEED, 0.5);
    }

    public VillagerGossips method_21651() {
        return gossip;
    }

    /** A villager's child is a plain villager. */
    public class_1646 method_7225(class_3218 world, class_1296 mate) {
        // Unlike Minecraft, the child's villager type is not taken from the parents or the biome.
        class_1646 child = class_1299.field_6077.method_5883(world, class_3730.BREEDING);
        if (child != null) {
            child.method_5808(method_23317(), method_23318(), method_23321(), 0.0F, 0.0F);
        }
        return child;
    }

    @Nullable
    @Override
    public class_1296 method_5613(class_3218 world, class_1296 mate) {
        return method_7225(world, mate);
    }
}
