// Stand-in for a meeting SDK view (its code is not available) that observes a value value: it keeps the last value observed.
package us.zoom.proguard;

public class ValueObserverHost {
    public Object lastValue;

    public static void onValueChanged(ValueObserverHost target, Object value) {
        target.lastValue = value;
    }
}
