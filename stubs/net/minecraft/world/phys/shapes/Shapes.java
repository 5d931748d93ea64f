// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.phys.shapes;

import java.util.List;
import net.minecraft.world.phys.AABB;

public class Shapes {
    public static VoxelShape m_83144_() { return new VoxelShape(List.of(new AABB(0, 0, 0, 1, 1, 1))); } // block
    public static VoxelShape empty() { return new VoxelShape(List.of()); } // empty
    /**
     * Inverted bounds are accepted here, unlike Minecraft, which throws when a min value exceeds
     * its max.
     */
    public static VoxelShape box(double x1, double y1, double z1, double x2, double y2, double z2) { return new VoxelShape(List.of(new AABB(x1, y1, z1, x2, y2, z2))); } // box
}
