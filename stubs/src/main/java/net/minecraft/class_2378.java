// Stand-in for Minecraft's Registry (class_2378): ids mapped to values; a taken key cannot be registered again.
package net.minecraft;

import java.util.Collection;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.LinkedHashMap;
import java.util.Map;

public class class_2378<T> {
    private final class_5321<? extends class_2378<T>> key;
    private final Map<class_2960, T> entries = new LinkedHashMap<>();
    private final Map<T, class_2960> ids = new IdentityHashMap<>();

    public class_2378(class_5321<? extends class_2378<T>> key) {
        this.key = key;
    }

    public static <V, T extends V> T method_39197(class_2378<V> registry, class_5321<V> key, T entry) {
        return registry.add(key.method_29177(), entry);
    }

    public static <V, T extends V> T method_10230(class_2378<V> registry, class_2960 id, T entry) {
        return registry.add(id, entry);
    }

    /**
     * This stub never closes a registry to new entries, unlike Minecraft, which freezes its
     * registries after startup and throws on any later addition.
     */
    private <E extends T> E add(class_2960 id, E entry) {
        if (entries.containsKey(id)) {
            throw new IllegalStateException("Duplicate registration for " + id + " in " + key.method_29177());
        }
        entries.put(id, entry);
        ids.put(entry, id);
        return entry;
    }

    public T get(class_2960 id) {
        return entries.get(id);
    }

    public class_2960 getId(T value) {
        return ids.get(value);
    }

    public Collection<class_2960> getIds() {
        return Collections.unmodifiableSet(entries.keySet());
    }

    public Collection<T> values() {
        return Collections.unmodifiableCollection(entries.values());
    }
}
