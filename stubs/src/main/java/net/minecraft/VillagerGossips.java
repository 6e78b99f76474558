// Stand-in for Minecraft's VillagerGossips: what a villager remembers about each player, by gossip type.
package net.minecraft;

import java.util.HashMap;
import java.util.Map;
import java.util.UUID;

public class VillagerGossips {
    private final Map<UUID, Map<class_4139, Integer>> values = new HashMap<>();

    public void startGossip(UUID target, class_4139 type, int value) {
        // Values only add up here; Minecraft also caps each one at its gossip type's maximum.
        values.computeIfAbsent(target, uuid -> new HashMap<>()).merge(type, value, Integer::sum);
    }

    public int getValue(UUID target, class_4139 type) {
        return values.getOrDefault(target, Map.of()).getOrDefault(type, 0);
    }

    public void method_35124(UUID target, class_4139 type) {
        Map<class_4139, Integer> gossip = values.get(target);
        if (gossip != null) {
            gossip.remove(type);
            if (gossip.isEmpty()) {
                values.remove(target);
            }
        }
    }
}
