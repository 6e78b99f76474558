// Stand-in for Minecraft's Block (class_2248): a block kind with its default state and placement.
package net.minecraft;

public class class_2248 extends class_4970 implements ItemConvertible {
    private class_2680 defaultState;
    private final java.util.List<Property<?>> properties;

    public class_2248(class_4970.class_2251 settings) {
        super(settings);
        class_2689.class_2690<class_2248, class_2680> builder = new class_2689.class_2690<>();
        method_9515(builder);
        this.properties = builder.getProperties();
        // This stub's default state holds no property values, while Minecraft's holds a default
        // value for every property that the block appends.
        this.defaultState = new class_2680(this, java.util.Map.of());
    }

    public static class_265 method_9541(double minX, double minY, double minZ, double maxX, double maxY, double maxZ) {
        return new class_265(java.util.List.of(new class_238(minX / 16.0, minY / 16.0, minZ / 16.0, maxX / 16.0, maxY / 16.0, maxZ / 16.0)));
    }

    protected void method_9515(class_2689.class_2690<class_2248, class_2680> builder) {
    }

    public final class_2680 method_9564() {
        return defaultState;
    }

    protected final void method_9590(class_2680 state) {
        this.defaultState = state;
    }

    public class_2680 method_9605(class_1750 context) {
        return method_9564();
    }

    public java.util.List<Property<?>> getProperties() {
        return properties;
    }

    @Override
    public class_1792 asItem() {
        return class_1792.BLOCK_ITEMS.getOrDefault(this, class_1802.AIR);
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41175.getId(this);
        return id == null ? "unregistered block" : id.toString();
    }
}
