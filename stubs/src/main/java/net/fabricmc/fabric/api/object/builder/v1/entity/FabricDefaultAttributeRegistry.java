// Stand-in for Fabric API's FabricDefaultAttributeRegistry: the default attributes of each living entity type.
package net.fabricmc.fabric.api.object.builder.v1.entity;

import net.minecraft.DefaultAttributeContainer;
import net.minecraft.class_1299;

import java.util.HashMap;
import java.util.Map;

public final class FabricDefaultAttributeRegistry {
    private static final Map<class_1299<?>, DefaultAttributeContainer> ATTRIBUTES = new HashMap<>();

    private FabricDefaultAttributeRegistry() {
    }

    public static void register(class_1299<?> type, DefaultAttributeContainer.Builder builder) {
        ATTRIBUTES.put(type, builder.build());
    }

    public static DefaultAttributeContainer get(class_1299<?> type) {
        return ATTRIBUTES.get(type);
    }
}
