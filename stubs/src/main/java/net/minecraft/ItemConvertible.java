// Stand-in for Minecraft's ItemConvertible: anything that stands for an item (an item, or a block through its block item).
package net.minecraft;

public interface ItemConvertible {
    class_1792 asItem();
}
