// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.commands;

import net.minecraft.network.chat.Component;

public interface CommandSource {
    void m_213846_(Component message); // sendSystemMessage
}
