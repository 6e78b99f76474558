// Stand-in for Minecraft's Item (class_1792): an item kind with its Settings and default use behaviour.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.Nullable;

public class class_1792 implements ItemConvertible {
    /** The block item of each block, filled as block items are made. */
    public static final Map<class_2248, class_1792> BLOCK_ITEMS = new HashMap<>();

    private final class_1793 settings;

    public class_1792(class_1793 settings) {
        this.settings = settings;
    }

    /** A food is eaten only when the player is hungry (food below 20). */
    public class_1269 method_7836(class_1937 world, class_1657 user, class_1268 hand) {
        if (settings.food != null) {
            // Creative players and always-edible foods are still refused when full here; Minecraft
            // lets them eat.
            if (user.method_7344().method_7586() >= 20) {
                return class_1269.field_5814;
            }
            user.method_6019(hand);
            return class_1269.field_21466;
        }
        return class_1269.field_5811;
    }

    /** Eats the food: hunger, one item spent, the remainder to the player (in the hand once the stack is gone). */
    public class_1799 method_7861(class_1799 stack, class_1937 world, class_1309 user) {
        if (settings.food != null && user instanceof class_1657 player) {
            player.method_7344().method_7585(settings.food.nutrition(), settings.food.saturation());
            // One item is spent even in creative, unlike Minecraft.
            stack.method_7934(1);
            if (settings.useRemainder != null) {
                if (stack.isEmpty()) {
                    return new class_1799(settings.useRemainder);
                }
                // A remainder that does not fit is lost here; Minecraft drops it.
                player.method_7270(new class_1799(settings.useRemainder));
            }
        }
        return stack;
    }

    public int method_7881(class_1799 stack, class_1309 user) {
        // Every food takes 32 ticks here, while Minecraft reads the time from the food's
        // consumable data.
        return settings.food != null ? 32 : 0;
    }

    public class_1839 method_7853(class_1799 stack) {
        return settings.food != null ? class_1839.EAT : class_1839.NONE;
    }

    public void method_7888(class_1799 stack, class_3218 world, class_1297 entity, @Nullable class_1304 slot) {
    }

    public class_1799 method_7854() {
        return new class_1799(this);
    }

    public class_1793 getSettings() {
        return settings;
    }

    @Override
    public class_1792 asItem() {
        return this;
    }

    @Override
    public String toString() {
        class_2960 id = class_7923.field_41178.getId(this);
        return id == null ? "unregistered item" : id.toString();
    }

    /** Stand-in for Item.Settings (class_1793). */
    public static class class_1793 {
        private int maxCount = 64;
        private int maxDamage;
        private class_4174 food;
        private class_1792 useRemainder;
        private class_9886 material;
        private float attackDamage;
        private float attackSpeed;
        private class_5321<class_1792> registryKey;

        public class_1793 method_7889(int maxCount) {
            this.maxCount = maxCount;
            return this;
        }

        public class_1793 method_7895(int maxDamage) {
            this.maxDamage = maxDamage;
            this.maxCount = 1;
            return this;
        }

        public class_1793 method_19265(class_4174 food) {
            this.food = food;
            return this;
        }

        public class_1793 method_62834(class_1792 remainder) {
            this.useRemainder = remainder;
            return this;
        }

        public class_1793 method_63686(class_5321<class_1792> key) {
            this.registryKey = key;
            return this;
        }

        /** A sword: the material's durability, and the damage and speed given. */
        public class_1793 method_66333(class_9886 material, float attackDamage, float attackSpeed) {
            return tool(material, attackDamage, attackSpeed);
        }

        /**
         * The block tag and the blocking-disable time are ignored here; Minecraft uses them for
         * mining speed and for disabling shields.
         */
        public class_1793 method_66331(class_9886 material, TagKey<class_2248> effective, float attackDamage, float attackSpeed, float disableBlockingForSeconds) {
            return tool(material, attackDamage, attackSpeed);
        }

        class_1793 tool(class_9886 material, float attackDamage, float attackSpeed) {
            this.material = material;
            this.attackDamage = attackDamage + material.attackDamageBonus();
            this.attackSpeed = attackSpeed;
            return method_7895(material.durability());
        }

        public int getMaxCount() {
            return maxCount;
        }

        public int getMaxDamage() {
            return maxDamage;
        }

        public class_9886 getMaterial() {
            return material;
        }

        public float getAttackDamage() {
            return attackDamage;
        }

        public float getAttackSpeed() {
            return attackSpeed;
        }
    }
}
