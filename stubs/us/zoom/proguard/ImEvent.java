// Stand-in for a meeting SDK chat event value (its code is not available): what the IM home screen is told about, by name.
package us.zoom.proguard;

public class ImEvent {
    public final String name;

    public ImEvent(String name) {
        this.name = name;
    }
}
