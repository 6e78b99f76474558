// Stand-in for Minecraft's MeleeAttackGoal (class_1366): walk to the target and hit it every 20 ticks.
package net.minecraft;

public class class_1366 extends class_1352 {
    private final class_1308 mob;
    private final double speed;
    private int cooldown;

    public class_1366(class_1308 mob, double speed, boolean pauseWhenMobIdle) {
        this.mob = mob;
        this.speed = speed;
        method_6265(java.util.EnumSet.of(class_4134.field_18405, class_4134.field_18406));
    }

    @Override
    public boolean method_6264() {
        class_1309 target = mob.method_5968();
        return target != null && target.method_5805();
    }

    @Override
    public void method_6270() {
        mob.method_5942().method_6340();
    }

    @Override
    public void method_6268() {
        class_1309 target = mob.method_5968();
        if (target == null) {
            return;
        }
        mob.method_5942().method_6337(target.method_23317(), target.method_23318(), target.method_23321(), speed);
        cooldown = Math.max(0, cooldown - 1);
        // Reach is a fixed squared distance of 4 here, while Minecraft compares attack boxes.
        if (cooldown == 0 && mob.method_5858(target) <= 4.0 && mob.method_37908() instanceof class_3218 world) {
            target.method_64397(world, class_1282.mobAttack(mob), (float) mob.getAttributeValue(class_5134.field_23721));
            cooldown = 20;
        }
    }
}
