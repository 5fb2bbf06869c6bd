/*
 * Holds a bad-NAT flag and turns the NAT test in NetworkSettings off both at construction and when
 * the flag is cleared. Because of the constructor's call, every new monitor starts with the test
 * disabled, whatever NetworkSettings held before.
 */
package max;
import org.koin.core.component.KoinComponent;
import org.koin.core.Koin;
import org.koin.core.context.GlobalContext;

/**
 * Tracks whether a bad NAT condition has been detected and clears it again.
 */
public final class NatConditionMonitor implements KoinComponent {

    public final LoggingFacility logger;
    public final NetworkSettings networkSettings;
    public final ConfigStore configStore;

    public int natCheckCount;

    public int natPollCount;

    public boolean badNatCondition;

    public final EventTracker eventTracker;

    public NatConditionMonitor(LoggingFacility loggingFacility, NetworkSettings networkSettings, ConfigStore configStore,
                               EventTracker eventTracker)
    {
        logger = loggingFacility;
        this.networkSettings = networkSettings;
        this.configStore = configStore;
        this.eventTracker = eventTracker;

        // Ensure NAT test is off initially
        networkSettings.setNatTestEnabled(false);
    }

    public final void clearBadNatCondition()
    {
        // Guarding on the flag makes repeat calls do nothing, so the test is switched off and the
        // message logged once per set flag.
        if (badNatCondition)
        {
            badNatCondition = false;
            networkSettings.setNatTestEnabled(false);
            logger.getLogger().log("Bad NAT condition cleared");
        }
    }

    @Override
    public final Koin getKoin()
    {
        // Resolves dependencies through the global Koin context, which must already have been
        // started.
        return GlobalContext.INSTANCE.get();
    }
}
