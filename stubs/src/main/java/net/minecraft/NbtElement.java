// Stand-in for Minecraft's NbtElement: a value that can be stored in a compound.
package net.minecraft;

public interface NbtElement {
}
