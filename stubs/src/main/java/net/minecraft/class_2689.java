// Stand-in for Minecraft's StateManager (class_2689): here only its Builder, which lists a block's properties.
package net.minecraft;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public final class class_2689<O, S> {
    private class_2689() {
    }

    /** Stand-in for StateManager.Builder (class_2690). */
    public static final class class_2690<O, S> {
        private final List<Property<?>> properties = new ArrayList<>();

        public class_2690<O, S> method_11667(Property<?>... added) {
            // Duplicates are kept here; Minecraft's builder rejects them.
            properties.addAll(Arrays.asList(added));
            return this;
        }

        public List<Property<?>> getProperties() {
            return List.copyOf(properties);
        }
    }
}
