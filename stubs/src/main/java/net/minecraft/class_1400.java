// Stand-in for Minecraft's ActiveTargetGoal (class_1400): target the nearest living entity of a class within follow range.
package net.minecraft;

import java.util.Comparator;

public class class_1400<T extends class_1309> extends class_1352 {
    private final class_1308 mob;
    private final Class<T> targetClass;
    private T candidate;

    public class_1400(class_1308 mob, Class<T> targetClass, boolean checkVisibility) {
        this.mob = mob;
        this.targetClass = targetClass;
    }

    @Override
    public boolean method_6264() {
        double range = mob.getAttributeValue(class_5134.field_23717);
        // Searches every call and ignores checkVisibility; Minecraft searches only by random
        // chance and checks sight.
        candidate = mob.method_37908().method_8390(targetClass, mob.method_5829().method_1014(range),
                        entity -> entity != mob && entity.method_5805() && mob.method_5858(entity) <= range * range)
                .stream().min(Comparator.comparingDouble(mob::method_5858)).orElse(null);
        return candidate != null;
    }

    @Override
    public void method_6269() {
        mob.method_5980(candidate);
    }

    /** A target that is given up is no longer the mob's target. */
    @Override
    public void method_6270() {
        mob.method_5980(null);
    }

    /** A target that is dead or beyond the follow range is given up. */
    @Override
    public boolean method_6266() {
        class_1309 target = mob.method_5968();
        double range = mob.getAttributeValue(class_5134.field_23717);
        return target != null && target.method_5805() && mob.method_5858(target) <= range * range;
    }
}
