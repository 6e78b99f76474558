// Stand-in for Minecraft's PointOfInterestType: a kind of point of interest, by name.
package net.minecraft;

public record PointOfInterestType(String name) {
}
