package max;

/** Received-direction figures of a call: the RTCP receiver report and the extended report. */
public final class RxStats {

    public final String rr;
    public final String xr;

    public RxStats(String rr, String xr) {
        this.rr = rr;
        this.xr = xr;
    }
}
