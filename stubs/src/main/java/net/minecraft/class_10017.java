// Stand-in for Minecraft's EntityRenderState (class_10017): what a renderer draws an entity from.
package net.minecraft;

public class class_10017 {
}
