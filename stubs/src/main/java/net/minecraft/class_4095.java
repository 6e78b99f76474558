// Stand-in for Minecraft's Brain (class_4095): a living entity's memories.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_4095<E extends class_1309> {
    /** The memory types this brain has registered (here: those ever remembered), each with its value or empty. */
    private final Map<class_4140<?>, Optional<?>> memories = new LinkedHashMap<>();

    /** Null for a memory type this brain has not registered. */
    @SuppressWarnings("unchecked")
    public <U> Optional<U> method_46873(class_4140<U> type) {
        return (Optional<U>) memories.get(type);
    }

    public <U> void remember(class_4140<U> type, U value) {
        memories.put(type, Optional.of(value));
    }

    public <U> void method_18875(class_4140<U> type) {
        memories.replace(type, Optional.empty());
    }

    /** The memories that hold a value. */
    public Map<class_4140<?>, Object> getMemories() {
        Map<class_4140<?>, Object> present = new LinkedHashMap<>();
        memories.forEach((type, value) -> value.ifPresent(held -> present.put(type, held)));
        return present;
    }
}
