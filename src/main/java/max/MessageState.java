package max;

/**
 * The message the in-call overlay shows under its handle: the text (null hides the message),
 * whether it is an error, and the display flags the sender chose (bit 0 dismiss on tap, bit 1
 * no icon, bit 2 progress, bit 3 auto-hide).
 */
public final class MessageState {

    public final String text;
    public final boolean isError;
    public final int flags;

    public MessageState(String text, boolean isError, int flags) {
        this.text = text;
        this.isError = isError;
        this.flags = flags;
    }

    public final boolean isVisible() {
        return text != null;
    }

    @Override
    public String toString() {
        return "MessageState(text=" + text + ", isError=" + isError + ", flags=" + flags + ')';
    }
}
