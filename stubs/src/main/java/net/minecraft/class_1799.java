// Stand-in for Minecraft's ItemStack (class_1799): an item with a count and damage.
package net.minecraft;

import org.jetbrains.annotations.Nullable;

public final class class_1799 {
    public static final class_1799 EMPTY = new class_1799(class_1802.AIR, 0);

    private final class_1792 item;
    private int count;
    private int damage;

    public class_1799(ItemConvertible item) {
        this(item, 1);
    }

    public class_1799(ItemConvertible item, int count) {
        this.item = item.asItem();
        this.count = count;
    }

    public boolean isEmpty() {
        return count <= 0 || item == class_1802.AIR;
    }

    /** The item, or air once the stack is empty. */
    public class_1792 getItem() {
        return isEmpty() ? class_1802.AIR : item;
    }

    public boolean method_31574(class_1792 other) {
        return getItem() == other;
    }

    public int method_7947() {
        return isEmpty() ? 0 : count;
    }

    public void setCount(int count) {
        this.count = count;
    }

    public void method_7934(int amount) {
        count -= amount;
    }

    public int getMaxCount() {
        return item.getSettings().getMaxCount();
    }

    public int getDamage() {
        return damage;
    }

    public int getMaxDamage() {
        return item.getSettings().getMaxDamage();
    }

    /** Wears the stack; at its max damage it breaks. */
    public void method_7970(int amount, @Nullable class_1309 entity, @Nullable class_1304 slot) {
        // In this stub the entity and slot change nothing and no enchantment lowers the wear,
        // unlike Minecraft, where a player in creative mode takes no wear at all.
        if (getMaxDamage() <= 0 || isEmpty()) {
            return;
        }
        damage += amount;
        if (damage >= getMaxDamage()) {
            method_7934(1);
            damage = 0;
        }
    }

    public class_1799 method_7972() {
        class_1799 copy = new class_1799(item, count);
        copy.damage = damage;
        return copy;
    }

    @Override
    public String toString() {
        if (isEmpty()) {
            return "empty";
        }
        return count + " " + item + (getMaxDamage() > 0 ? " (damage " + damage + "/" + getMaxDamage() + ")" : "");
    }
}
