// Stand-in for Minecraft's GoalSelector: runs goals by priority, each flag held by one running goal.
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

public class GoalSelector {
    private final List<Entry> goals = new ArrayList<>();
    private final Map<Goal.Flag, Entry> locks = new EnumMap<>(Goal.Flag.class);

    public void addGoal(int priority, Goal goal) {
        goals.add(new Entry(priority, goal));
        goals.sort(Comparator.comparingInt(Entry::priority));
    }

    public void tick() {
        for (Entry entry : goals) {
            if (entry.running && !entry.goal.canContinueToUse()) {
                stop(entry);
            }
        }
        for (Entry entry : goals) {
            if (!entry.running && entry.goal.getFlags().stream().allMatch(flag -> !locks.containsKey(flag) || locks.get(flag).priority > entry.priority)
                    && entry.goal.canUse()) {
                for (Goal.Flag flag : entry.goal.getFlags()) {
                    if (locks.containsKey(flag)) {
                        // Stops the holder at once; Minecraft's selector first checks the holder's
                        // isInterruptable and keeps it running if that is false.
                        stop(locks.get(flag));
                    }
                    locks.put(flag, entry);
                }
                entry.running = true;
                entry.goal.start();
            }
        }
        for (Entry entry : goals) {
            if (entry.running) {
                entry.goal.tick();
            }
        }
    }

    private void stop(Entry entry) {
        entry.running = false;
        entry.goal.stop();
        locks.values().removeIf(held -> held == entry);
    }

    private static final class Entry {
        final int priority;
        final Goal goal;
        boolean running;

        Entry(int priority, Goal goal) {
            this.priority = priority;
            this.goal = goal;
        }

        int priority() {
            return priority;
        }
    }
}
