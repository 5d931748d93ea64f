// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraft.core;

public interface Holder<T> {
    T m_203334_(); // value

    record Reference<T>(T value) implements Holder<T> {
        public T m_203334_() { return value; } // value
    }
}
