// Stand-in for Minecraft's EntityType (class_1299): how to make an entity, and its size.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1299<T extends class_1297> {
    public static final class_1299<class_1646> field_6077 = register("villager", class_1300.method_5903((type, world) -> new class_1646(type, world), class_1311.MISC).method_17687(0.6F, 1.95F));
    public static final class_1299<class_1588> field_6051 = register("field_6051", class_1300.method_5903((type, world) -> new class_1588(type, world), class_1311.MONSTER).method_17687(0.6F, 1.95F));
    public static final class_1299<class_1588> field_6137 = register("field_6137", class_1300.method_5903((type, world) -> new class_1588(type, world), class_1311.MONSTER).method_17687(0.6F, 1.99F));
    public static final class_1299<class_1531> ARMOR_STAND = register("armor_stand", class_1300.method_5903((type, world) -> new class_1531(type, world), class_1311.MISC).method_17687(0.5F, 1.975F));
    public static final class_1299<class_3222> PLAYER = register("player", class_1300.<class_3222>method_5903((type, world) -> null, class_1311.MISC).method_17687(0.6F, 1.8F));

    private final EntityFactory<T> factory;
    private final class_1311 group;
    private final float width;
    private final float height;

    private class_1299(EntityFactory<T> factory, class_1311 group, float width, float height) {
        this.factory = factory;
        this.group = group;
        this.width = width;
        this.height = height;
    }

    private static <T extends class_1297> class_1299<T> register(String id, class_1300<T> builder) {
        class_5321<class_1299<?>> key = class_5321.method_29179(class_7924.field_41266, class_2960.method_60655("minecraft", id));
        return class_2378.method_39197(class_7923.field_41177, key, builder.method_5905(key));
    }

    /** Runs the factory; the entity is not yet in the world. */
    @Nullable
    public T method_5883(class_1937 world, class_3730 reason) {
        // The spawn reason is ignored and no feature check is made here; Minecraft returns null
        // for a type that is not enabled in the world.
        return factory.create(this, world);
    }

    public float getWidth() {
        return width;
    }

    public float getHeight() {
        return height;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41177.getId(this);
        return id == null ? "unregistered entity type" : id.toString();
    }

    /** Stand-in for EntityType.EntityFactory. */
    @FunctionalInterface
    public interface EntityFactory<T extends class_1297> {
        @SuppressWarnings("rawtypes")
        T create(class_1299 type, class_1937 world);
    }

    /** Stand-in for EntityType.Builder (class_1300). */
    public static class class_1300<T extends class_1297> {
        private final EntityFactory<T> factory;
        private final class_1311 group;
        private float width = 0.6F;
        private float height = 1.8F;

        private class_1300(EntityFactory<T> factory, class_1311 group) {
            this.factory = factory;
            this.group = group;
        }

        public static <T extends class_1297> class_1300<T> method_5903(EntityFactory<T> factory, class_1311 group) {
            return new class_1300<>(factory, group);
        }

        public class_1300<T> method_17687(float width, float height) {
            this.width = width;
            this.height = height;
            return this;
        }

        public class_1299<T> method_5905(class_5321<class_1299<?>> key) {
            // The key is ignored here, while Minecraft derives the type's translation key and loot
            // table from it.
            return new class_1299<>(factory, group, width, height);
        }
    }
}
