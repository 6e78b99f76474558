// Stand-in for Minecraft's PointOfInterestStorage (class_4153): the world's points of interest.
package net.minecraft;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Optional;
import java.util.function.Predicate;
import java.util.stream.Stream;

public class class_4153 {
    private final List<PointOfInterest> points = new ArrayList<>();

    public void add(class_2338 pos, class_6880<PointOfInterestType> type) {
        points.add(new PointOfInterest(pos, type));
    }

    public void remove(class_2338 pos) {
        points.removeIf(point -> point.pos().equals(pos));
    }

    /** The points of a matching type whose squared distance from the center is at most the radius squared. */
    public Stream<PointOfInterest> method_19125(Predicate<class_6880<PointOfInterestType>> typePredicate, class_2338 center, int radius, class_4155 occupation) {
        double limit = (double) radius * radius;
        // The occupation argument is ignored here; Minecraft filters points by it.
        return List.copyOf(points).stream()
                .filter(point -> typePredicate.test(point.type()) && point.pos().method_10262(center) <= limit);
    }

    public Optional<class_2338> method_20006(Predicate<class_6880<PointOfInterestType>> typePredicate, class_2338 center, int radius, class_4155 occupation) {
        return method_19125(typePredicate, center, radius, occupation)
                .map(PointOfInterest::method_19141)
                .min(Comparator.comparingDouble(pos -> pos.method_10262(center)));
    }

    /** Stand-in for PointOfInterestStorage.OccupationStatus (class_4155). */
    public enum class_4155 {
        field_18489
    }
}
