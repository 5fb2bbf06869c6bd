package max;

/** The levels a LevelSource reads from; DEFAULT starts at level 0. */
public final class LevelConfig {
    public static final LevelConfig DEFAULT = new LevelConfig(0);

    public final int level;

    public LevelConfig(int level) {
        this.level = level;
    }
}
