// Stand-in for Minecraft's IntProperty: a whole-number block-state property.
package net.minecraft;

public class IntProperty extends Property<Integer> {
    public IntProperty(String name) {
        super(name);
    }
}
