package max;

/**
 * The post-dial part of a dialled string (the digits, pauses ',' and waits ';'/'w' after the
 * number), walked by TrackedCall as the call goes on: position is the next character to read and
 * pendingDigits the digits gathered for the next DTMF send.
 */
public final class DialStringParser {
    public final String dialString;
    public int position;
    public String pendingDigits;

    public DialStringParser(String dialString) {
        this.dialString = dialString;
    }
}
