// Stand-in for Minecraft's ItemCooldownManager: per item, the ticks until it can be used again.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class ItemCooldownManager {
    private final Map<class_1792, Integer> cooldowns = new HashMap<>();

    public void method_62835(class_1799 stack, int ticks) {
        cooldowns.put(stack.getItem(), ticks);
    }

    public boolean isCoolingDown(class_1799 stack) {
        return cooldowns.getOrDefault(stack.getItem(), 0) > 0;
    }

    public int getRemaining(class_1792 item) {
        return cooldowns.getOrDefault(item, 0);
    }

    public void tick() {
        cooldowns.replaceAll((item, ticks) -> ticks - 1);
        cooldowns.values().removeIf(ticks -> ticks <= 0);
    }
}
