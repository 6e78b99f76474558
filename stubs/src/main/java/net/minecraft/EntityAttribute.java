// Stand-in for Minecraft's EntityAttribute: an attribute kind with its default value.
package net.minecraft;

public record EntityAttribute(String name, double defaultValue) {
}
