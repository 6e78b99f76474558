// Stand-in for Minecraft's EntityAttributes (class_5134): field_23721 is attack damage, field_23717 follow range.
package net.minecraft;

public final class class_5134 {
    public static final class_6880<EntityAttribute> field_23721 = class_6880.of("attribute", "attack_damage", new EntityAttribute("attack_damage", 2.0));
    public static final class_6880<EntityAttribute> field_23717 = class_6880.of("attribute", "follow_range", new EntityAttribute("follow_range", 32.0));
    public static final class_6880<EntityAttribute> MAX_HEALTH = class_6880.of("attribute", "max_health", new EntityAttribute("max_health", 20.0));
    public static final class_6880<EntityAttribute> MOVEMENT_SPEED = class_6880.of("attribute", "movement_speed", new EntityAttribute("movement_speed", 0.7));

    private class_5134() {
    }
}
