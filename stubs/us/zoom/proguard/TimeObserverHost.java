// Stand-in for a meeting SDK view (its code is not available) that observes a time value: it keeps the last value observed.
package us.zoom.proguard;

public class TimeObserverHost {
    public Long lastValue;

    public static void onTimeChanged(TimeObserverHost target, Long value) {
        target.lastValue = value;
    }
}
