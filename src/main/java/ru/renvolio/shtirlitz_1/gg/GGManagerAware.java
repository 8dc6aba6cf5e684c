package ru.renvolio.shtirlitz_1.gg;

/**
 * Implement this to track game progress
 */
public interface GGManagerAware {
    /**
     * Receives the shared GGManager that tracks progress for this object.
     */
    public void setGGManager(GGManager ggManager);
    public GGManager getGGManager();
}
