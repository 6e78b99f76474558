// Stand-in for Minecraft's BlockEntity (class_2586): data kept at a block position.
package net.minecraft;

/**
 * Holds no position, state or type, unlike Minecraft's block entity.
 */
public class class_2586 {
}
