// Stand-in for Minecraft's GoalSelector: runs a mob's goals each tick.
package net.minecraft;

import java.util.ArrayList;
import java.util.List;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();

    /** Goals are kept in priority order (a lower number first). */
    public void method_6277(int priority, class_1352 goal) {
        int index = 0;
        while (index < goals.size() && goals.get(index).priority <= priority) {
            index++;
        }
        goals.add(index, new Entry(priority, goal));
    }

    /**
     * Stops the running goals that should not continue; starts the others that can start, unless a running goal of the same
     * or a higher priority holds one of their controls (one of a lower priority is stopped); then ticks every running goal.
     */
    public void tick() {
        for (Entry entry : goals) {
            if (entry.running && !entry.goal.method_6266()) {
                entry.stop();
            }
        }
        for (Entry entry : goals) {
            if (entry.running || goals.stream().anyMatch(other -> other.running && other.priority <= entry.priority && other.sharesControl(entry))
                    || !entry.goal.method_6264()) {
                continue;
            }
            goals.stream().filter(other -> other.running && other.sharesControl(entry)).forEach(Entry::stop);
            entry.goal.method_6269();
            entry.running = true;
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

        private boolean sharesControl(Entry other) {
            return goal.getControls().stream().anyMatch(other.goal.getControls()::contains);
        }

        private void stop() {
            goal.method_6270();
            running = false;
        }
    }
}
