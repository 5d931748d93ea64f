// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.server.level;

import java.util.List;
import net.minecraft.world.entity.Entity;
import net.minecraft.world.level.Level;

// One world for both sides: the client reads the same object
public class ServerLevel extends Level {
    public ServerLevel() { super(false); }

    public void tick() { // tick: every entity, then the dead are removed
        for (Entity e : List.copyOf(entities.values()))
            if (e.m_6084_()) e.m_8119_();
        entities.values().removeIf(e -> {
            if (e.m_6084_()) return false;
            e.onRemovedFromWorld();
            return true;
        });
    }
}
