// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.entity.ai.goal;

import net.minecraft.world.entity.Mob;

// never starts, so that runs stay deterministic
public class RandomLookAroundGoal extends Goal {
    public RandomLookAroundGoal(Mob mob) {}
    @Override public boolean m_8036_() { return false; }
}
