// Stand-in for a meeting SDK view (its code is not available) that observes a text value: it keeps the last value observed.
package us.zoom.proguard;

public class TextObserverHost {
    public String lastValue;

    public static void onTextChanged(TextObserverHost target, String value) {
        target.lastValue = value;
    }
}
