// Stand-in for the host (Minecraft 1.20.1 / Forge 47).
package net.minecraftforge.eventbus.api;

public class Event {
    public enum Result { DENY, DEFAULT, ALLOW }

    private boolean canceled;
    public boolean isCanceled() { return canceled; }
    /**
     * Forge throws here for non-cancelable events.
     */
    public void setCanceled(boolean cancel) { canceled = cancel; }
}
