// Stand-in for Minecraft's RegistryEntry (class_6880): a value together with its registry key.
package net.minecraft;

public final class class_6880<T> {
    private final class_5321<T> key;
    private final T value;

    public class_6880(class_5321<T> key, T value) {
        this.key = key;
        this.value = value;
    }

    /** An entry of the named vanilla registry, e.g. of("mob_effect", "field_5924", effect). */
    public static <T> class_6880<T> of(String registry, String path, T value) {
        class_5321<class_2378<T>> registryKey = class_5321.ofRegistry(class_2960.method_60655("minecraft", registry));
        return new class_6880<>(class_5321.method_29179(registryKey, class_2960.method_60655("minecraft", path)), value);
    }

    public boolean method_40225(class_5321<T> other) {
        return key.equals(other);
    }

    public T comp_349() {
        return value;
    }

    public class_5321<T> getKey() {
        return key;
    }

    @Override
    public String toString() {
        return key.method_29177().toString();
    }
}
