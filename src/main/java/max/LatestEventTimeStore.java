/*
 * Preferences-backed store of event timestamps, keyed by event name under the repository name
 * LatestEventTimeRepository. recordEventTime writes or removes a time, and getEventTime reads it
 * back, with -1 meaning absent. loadEventTimes copies three known times into the MessageRepository
 * from Koin, marks them loaded, picks the latest recorded event and stores the active TrackedStage
 * values that have a timestamp.
 */
package max;

import java.util.ArrayList;
import java.util.Iterator;
import org.koin.core.component.KoinScopeComponent;
import kotlin.jvm.internal.Reflection;
import kotlin.Unit;

public final class LatestEventTimeStore extends PrefsEditors {
    public final String repositoryName;

    public LatestEventTimeStore() {
        repositoryName = "LatestEventTimeRepository";
    }

    /**
     * A null time removes the key instead of storing it, so a later read returns null rather than
     * an old value.
     */
    public final void recordEventTime(String eventName, Long time) {
        Unit result;
        if (time != null) {
            putLong(eventName, time.longValue());
            result = Unit.INSTANCE;
        } else {
            result = null;
        }
        if (result == null) {
            removeKey(eventName, false);
        }
    }

    /**
     * -1 marks a missing key, so a time actually stored as -1 also reads back as null.
     */
    public final Long getEventTime(String eventName) {
        long time = getLong(eventName, -1L);
        return time != -1L ? Long.valueOf(time) : null;
    }

    public final void loadEventTimes() {
        boolean isScopeOwner = (Object) this instanceof KoinScopeComponent;
        Object latestEvent = null;
        // MessageRepository comes from this object's own scope if it is a KoinScopeComponent,
        // otherwise from the Koin root scope.
        MessageRepository messageRepository = (MessageRepository) (isScopeOwner ? ((KoinScopeComponent) (Object) this).getScope() : getKoin().getScopeRegistry().getRootScope()).get(Reflection.getOrCreateKotlinClass(MessageRepository.class), null, null);
        Long coldStartTime = getEventTime("COLD_START_TIME");
        Long firstLoginTime = getEventTime("FIRST_LOGIN_TIME");
        Long reLoginTime = getEventTime("RE_LOGIN_TIME");
        // Absent times are written to the repository's long fields as -1.
        messageRepository.coldStartTime = coldStartTime != null ? coldStartTime.longValue() : -1L;
        messageRepository.firstLoginTime = firstLoginTime != null ? firstLoginTime.longValue() : -1L;
        messageRepository.reLoginTime = reLoginTime != null ? reLoginTime.longValue() : -1L;
        messageRepository.eventTimesLoaded = true;
        // Candidates are listed as first login, re-login, then cold start; any whose time is null
        // is dropped before the choice.
        Iterable events = KtxUtils.listOf(new MessageRepository.TimedEvent[]{
                new MessageRepository.TimedEvent(messageRepository.firstLoginTime, "Event - First login wait time"),
                new MessageRepository.TimedEvent(messageRepository.reLoginTime, "Event - Re-login start up complete"),
                new MessageRepository.TimedEvent(messageRepository.coldStartTime, "Event - Cold Start complete")});
        ArrayList recordedEvents = new ArrayList<>();
        for (Object event : events) {
            if (((MessageRepository.TimedEvent) event).time != null) {
                recordedEvents.add(event);
            }
        }
        // Pick the recorded event with the latest time.
        Iterator iterator = recordedEvents.iterator();
        if (iterator.hasNext()) {
            latestEvent = iterator.next();
            if (iterator.hasNext()) {
                long latestTime = ((MessageRepository.TimedEvent) latestEvent).time;
                do {
                    Object next = iterator.next();
                    long time = ((MessageRepository.TimedEvent) next).time;
                    // The comparison is strict, so on a tie the earlier event in list order stays,
                    // and with no recorded events latestEvent stays null; for example times 100,
                    // 300 and 300 pick the re-login event.
                    if (latestTime < time) {
                        latestEvent = next;
                        latestTime = time;
                    }
                } while (iterator.hasNext());
            }
        }
        messageRepository.latestEvent = (MessageRepository.TimedEvent) latestEvent;
        TrackedStage[] stages = TrackedStage.values();
        ArrayList activeStages = new ArrayList<>();
        for (TrackedStage stage : stages) {
            // Keeps each TrackedStage that reports active and has a timestamp, in declaration
            // order, and stores a copy of that list.
            if (stage.isActive() && stage.timestamp != null) {
                activeStages.add(stage);
            }
        }
        messageRepository.activeStages = CollectionUtils.copyOf(activeStages);
    }

    @Override
    public final String getRepositoryName() {
        return repositoryName;
    }
}
