// Stand-in for Minecraft's ToolMaterial (class_9886): durability and bonuses of a tool material.
package net.minecraft;

/**
 * Unlike Minecraft's ToolMaterial, there is no mining tag, enchantability or repair items.
 */
public record class_9886(String name, int durability, float speed, float attackDamageBonus) {
    public static final class_9886 field_52587 = new class_9886("iron", 250, 6.0F, 2.0F);
    public static final class_9886 field_52588 = new class_9886("diamond", 1561, 8.0F, 3.0F);
}
