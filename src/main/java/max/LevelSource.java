package max;

/**
 * Gives the current level (a count or id the owner keeps).
 */
public interface LevelSource {
    int readLevel();
}
