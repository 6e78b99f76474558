// Stand-in for Minecraft's BooleanProperty: a true/false block-state property.
package net.minecraft;

public class BooleanProperty extends Property<Boolean> {
    public BooleanProperty(String name) {
        super(name);
    }
}
