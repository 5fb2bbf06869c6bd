package max;

/**
 * The media summary of an ended call: codec, length in ms, both directions' figures, the direction
 * code (1 incoming, 2 outgoing, 3 other) and whether audio was heard.
 */
public final class CallStatsSummary {

    public final CodecInfo codec;
    public final int length;
    public final RxStats rx;
    public final TxStats tx;
    public final int direction;
    public final boolean hadAudio;

    public CallStatsSummary(CodecInfo codec, int length, RxStats rx, TxStats tx, int direction, boolean hadAudio) {
        this.codec = codec;
        this.length = length;
        this.rx = rx;
        this.tx = tx;
        this.direction = direction;
        this.hadAudio = hadAudio;
    }
}
