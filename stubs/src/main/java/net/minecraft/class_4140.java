// Stand-in for Minecraft's MemoryModuleType (class_4140): a kind of brain memory, by name.
package net.minecraft;

public final class class_4140<U> {
    /**
     * Typed Object, where Minecraft gives each memory type its own value type.
     */
    public static final class_4140<Object> field_18451 = new class_4140<>("field_18451");
    public static final class_4140<Object> field_18452 = new class_4140<>("field_18452");
    public static final class_4140<Object> field_22333 = new class_4140<>("field_22333");
    public static final class_4140<Object> field_22355 = new class_4140<>("field_22355");
    public static final class_4140<Object> field_22357 = new class_4140<>("field_22357");
    public static final class_4140<Object> field_25360 = new class_4140<>("field_25360");

    private final String name;

    private class_4140(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
