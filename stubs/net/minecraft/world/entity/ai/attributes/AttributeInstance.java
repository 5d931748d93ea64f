// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.world.entity.ai.attributes;

public class AttributeInstance {
    private double baseValue;
    public AttributeInstance(double baseValue) { this.baseValue = baseValue; }
    public void m_22100_(double v) { baseValue = v; } // setBaseValue
    public double getValue() { return baseValue; } // getValue
}
