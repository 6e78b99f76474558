// Stand-in for Minecraft's EntityNavigation: steps a mob straight toward a goal point.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class EntityNavigation {
    /** Blocks moved per tick at speed 1. */
    private static final double PACE = 0.25;
    private final class_1308 mob;
    @Nullable
    private class_243 goal;
    private double speed;

    public EntityNavigation(class_1308 mob) {
        this.mob = mob;
    }

    public boolean method_6337(double x, double y, double z, double speed) {
        this.goal = new class_243(x, y, z);
        this.speed = speed;
        // This is always true here; Minecraft returns false when no path is found.
        return true;
    }

    public void method_6340() {
        goal = null;
    }

    /** One horizontal step toward the goal, until within half a block of it. */
    public void tick() {
        if (goal == null) {
            return;
        }
        double dx = goal.field_1352 - mob.method_23317();
        double dz = goal.field_1350 - mob.method_23321();
        double distance = Math.sqrt(dx * dx + dz * dz);
        if (distance <= 0.5) {
            goal = null;
            return;
        }
        double step = Math.min(distance, PACE * speed);
        mob.setPosition(mob.method_23317() + dx / distance * step, mob.method_23318(), mob.method_23321() + dz / distance * step);
    }
}
