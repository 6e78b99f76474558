// Stand-in for Minecraft's Brain (class_4095): a living entity's memories.
package net.minecraft;

import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Optional;

public class class_4095<E extends class_1309> {
    private final Map<class_4140<?>, Object> memories = new LinkedHashMap<>();

    @SuppressWarnings("unchecked")
    public <U> Optional<U> method_46873(class_4140<U> type) {
        return Optional.ofNullable((U) memories.get(type));
    }

    public <U> void remember(class_4140<U> type, U value) {
        memories.put(type, value);
    }

    public <U> void method_18875(class_4140<U> type) {
        memories.remove(type);
    }

    public Map<class_4140<?>, Object> getMemories() {
        return memories;
    }
}
