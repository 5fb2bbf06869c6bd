package max;

/** Sent-direction figures of a call: RTCP and extended reports and the round-trip time (0 unknown). */
public final class TxStats {

    public final String rr;
    public final String xr;
    public final int rtt;

    public TxStats(String rr, String xr, int rtt) {
        this.rr = rr;
        this.xr = xr;
        this.rtt = rtt;
    }
}
