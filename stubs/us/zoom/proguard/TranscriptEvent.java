// Stand-in for a meeting SDK live transcript event value (its code is not available): a line of the call's transcript.
package us.zoom.proguard;

public class TranscriptEvent {
    public final String text;

    public TranscriptEvent(String text) {
        this.text = text;
    }
}
