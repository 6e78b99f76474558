// Stand-in for Minecraft's PointOfInterestTypes (class_7477): the two village point types the mod looks for.
package net.minecraft;

public final class class_7477 {
    private static final class_5321<class_2378<PointOfInterestType>> REGISTRY = class_5321.ofRegistry(class_2960.method_60655("minecraft", "point_of_interest_type"));
    public static final class_5321<PointOfInterestType> field_39291 = class_5321.method_29179(REGISTRY, class_2960.method_60655("minecraft", "field_39291"));
    public static final class_5321<PointOfInterestType> field_39292 = class_5321.method_29179(REGISTRY, class_2960.method_60655("minecraft", "field_39292"));
    /** The meeting point a bell makes. */
    public static final class_6880<PointOfInterestType> MEETING = new class_6880<>(field_39292, new PointOfInterestType("meeting"));

    private class_7477() {
    }
}
