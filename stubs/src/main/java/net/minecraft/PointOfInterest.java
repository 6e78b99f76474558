// Stand-in for Minecraft's PointOfInterest: a point of a given type at a position.
package net.minecraft;

public record PointOfInterest(class_2338 pos, class_6880<PointOfInterestType> type) {
    public class_2338 method_19141() {
        return pos;
    }
}
