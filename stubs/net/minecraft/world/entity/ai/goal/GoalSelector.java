// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.entity.ai.goal;

import java.util.ArrayList;
import java.util.EnumMap;
import java.util.List;
import java.util.Map;

// Runs the usable goals by priority; a goal takes a flag from a running one only with a lower priority number
public class GoalSelector {
    private static class WrappedGoal {
        final int priority;
        final Goal goal;
        boolean running;
        WrappedGoal(int priority, Goal goal) { this.priority = priority; this.goal = goal; }
        void stop() { running = false; goal.m_8041_(); }
    }

    private final List<WrappedGoal> goals = new ArrayList<>();
    private final Map<Goal.Flag, WrappedGoal> locked = new EnumMap<>(Goal.Flag.class);

    public void m_25352_(int priority, Goal goal) { goals.add(new WrappedGoal(priority, goal)); } // addGoal

    public void tick() {
        for (WrappedGoal g : goals)
            if (g.running && !g.goal.m_8045_()) g.stop();
        locked.values().removeIf(g -> !g.running);
        for (WrappedGoal g : goals) {
            // A running goal holding a flag gives way to any goal with a lower priority number
            // here, whereas the host's selector also requires the running goal to be
            // interruptable.
            if (g.running || !g.goal.getFlags().stream().allMatch(f -> !locked.containsKey(f) || g.priority < locked.get(f).priority) || !g.goal.m_8036_()) continue;
            for (Goal.Flag f : g.goal.getFlags()) {
                WrappedGoal old = locked.put(f, g);
                if (old != null && old.running) old.stop();
            }
            g.running = true;
            g.goal.m_8056_();
        }
        for (WrappedGoal g : goals)
            if (g.running) g.goal.m_8037_();
    }
}
