// Stand-in for Minecraft's GoalSelector: runs a mob's goals each tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();

    public void method_6277(int priority, class_1352 goal) {
        goals.add(new Entry(priority, goal));
    }

    /** Stops the running goals that should not continue, starts the others that can start, then ticks every running goal. */
    public void tick() {
        for (Entry entry : goals) {
            if (entry.running) {
                if (!entry.goal.method_6266()) {
                    entry.goal.method_6270();
                    entry.running = false;
                }
            } else if (entry.goal.method_6264()) {
                entry.goal.method_6269();
                entry.running = true;
            }
        }
        for (Entry entry : goals) {
            if (entry.running) {
                entry.goal.method_6268();
            }
        }
    }

    public List<class_1352> getGoals() {
        return goals.stream().map(entry -> entry.goal).toList();
    }

    private static final class Entry {
        private final int priority;
        private final class_1352 goal;
        private boolean running;

        private Entry(int priority, class_1352 goal) {
            this.priority = priority;
            this.goal = goal;
        }
    }
}
