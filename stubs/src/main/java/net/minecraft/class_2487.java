// Stand-in for Minecraft's NbtCompound (class_2487): string keys to longs and compounds.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;
import java.util.Set;

public class class_2487 implements NbtElement {
    private final Map<String, Object> values = new LinkedHashMap<>();

    public void method_10544(String key, long value) {
        values.put(key, value);
    }

    /**
     * Returns the new element, while Minecraft's put returns the key's previous element, or null.
     */
    public NbtElement method_10566(String key, NbtElement element) {
        values.put(key, element);
        return element;
    }

    public Optional<class_2487> method_10562(String key) {
        return values.get(key) instanceof class_2487 compound ? Optional.of(compound) : Optional.empty();
    }

    public long method_68080(String key, long fallback) {
        return values.get(key) instanceof Long value ? value : fallback;
    }

    public Set<String> method_10541() {
        return values.keySet();
    }

    @Override
    public String toString() {
        return values.toString();
    }
}
