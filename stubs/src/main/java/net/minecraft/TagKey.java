// Stand-in for Minecraft's TagKey: a named tag.
package net.minecraft;

public record TagKey<T>(class_2960 id) {
}
