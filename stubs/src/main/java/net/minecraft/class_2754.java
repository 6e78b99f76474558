// Stand-in for Minecraft's EnumProperty (class_2754): a property holding an enum value.
package net.minecraft;

public class class_2754<T extends Enum<T>> extends Property<T> {
    public class_2754(String name) {
        super(name);
    }
}
