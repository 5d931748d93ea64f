// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.item;

public class ArmorItem extends Item {
    public enum Type { HELMET, CHESTPLATE, LEGGINGS, BOOTS }

    private final Type type;
    public ArmorItem(Type type, Properties properties) { super(properties.m_41487_(1)); this.type = type; }
    public Type m_266204_() { return type; } // getType
}
