// Stand-in for Minecraft's DefaultAttributeContainer: the base attribute values of an entity type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public final class DefaultAttributeContainer {
    private final Map<class_6880<EntityAttribute>, Double> values;

    private DefaultAttributeContainer(Map<class_6880<EntityAttribute>, Double> values) {
        this.values = Map.copyOf(values);
    }

    /** The value set for the attribute, or the attribute's own default. */
    public double getValue(class_6880<EntityAttribute> attribute) {
        // An attribute that was never set gives its own default here; Minecraft throws
        // IllegalArgumentException.
        return values.getOrDefault(attribute, attribute.comp_349().defaultValue());
    }

    public static Builder builder() {
        return new Builder();
    }

    /** Stand-in for DefaultAttributeContainer.Builder. */
    public static final class Builder {
        private final Map<class_6880<EntityAttribute>, Double> values = new HashMap<>();

        public Builder method_26868(class_6880<EntityAttribute> attribute, double value) {
            values.put(attribute, value);
            return this;
        }

        public DefaultAttributeContainer build() {
            return new DefaultAttributeContainer(values);
        }
    }
}
