// Stand-in for a meeting SDK chat input event value (its code is not available): what the chat input box is told about, by name.
package us.zoom.proguard;

public class ChatInputEvent {
    public final String name;

    public ChatInputEvent(String name) {
        this.name = name;
    }
}
