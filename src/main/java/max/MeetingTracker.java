package max;

/**
 * Keeps the timing of the IM keep-alive wake-ups: how late each WAKE arrived, as a percentage of
 * the interval it was scheduled for, and the last interval in whole seconds. One instance from
 * Koin.
 */
public final class MeetingTracker {
    public final CdapUpdateStore cdapUpdateStore;
    public final RunningStats wakeDelays = new RunningStats();
    public long wakeIntervalSeconds;

    public MeetingTracker(CdapUpdateStore cdapUpdateStore) {
        this.cdapUpdateStore = cdapUpdateStore;
    }
}
