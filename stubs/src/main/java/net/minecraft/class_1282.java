// Stand-in for Minecraft's DamageSource (class_1282): who caused the damage.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public class class_1282 {
    private final String name;
    @Nullable
    private final class_1297 attacker;

    /**
     * Minecraft's source holds a damage type entry, not a name.
     */
    public class_1282(String name, @Nullable class_1297 attacker) {
        this.name = name;
        this.attacker = attacker;
    }

    public static class_1282 playerAttack(class_1657 player) {
        return new class_1282("player", player);
    }

    public static class_1282 mobAttack(class_1309 mob) {
        return new class_1282("mob", mob);
    }

    @Nullable
    public class_1297 method_5529() {
        return attacker;
    }

    public String getName() {
        return name;
    }
}
