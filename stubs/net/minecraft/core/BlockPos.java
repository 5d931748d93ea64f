// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.core;

public class BlockPos extends Vec3i {
    public BlockPos(int x, int y, int z) { super(x, y, z); }
    public static BlockPos containing(double x, double y, double z) { return new BlockPos((int) Math.floor(x), (int) Math.floor(y), (int) Math.floor(z)); } // containing
    public BlockPos relative(Direction d) { return new BlockPos(m_123341_() + d.m_122429_(), m_123342_() + d.m_122430_(), m_123343_() + d.m_122431_()); } // relative
    public BlockPos m_7494_() { return relative(Direction.UP); } // above
    public BlockPos m_7495_() { return relative(Direction.DOWN); } // below
    public BlockPos m_122012_() { return relative(Direction.NORTH); } // north
    public BlockPos m_122019_() { return relative(Direction.SOUTH); } // south
    public BlockPos m_122024_() { return relative(Direction.WEST); } // west
    public BlockPos m_122029_() { return relative(Direction.EAST); } // east
}
