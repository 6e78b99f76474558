// Stand-in for Minecraft's ServerStatHandler: a player's statistics.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;

public class ServerStatHandler {
    private final Map<class_3468.Stat<?>, Integer> values = new HashMap<>();

    public int method_15025(class_3468.Stat<?> stat) {
        return values.getOrDefault(stat, 0);
    }

    /**
     * Lacks Minecraft's Integer.MAX_VALUE cap and player argument.
     */
    public void increaseStat(class_3468.Stat<?> stat, int amount) {
        values.merge(stat, amount, Integer::sum);
    }
}
