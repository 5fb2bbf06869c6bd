// Stand-in for the meeting SDK's call-forward setting value (us.zoom.proguard.qc), which the host provides: where calls are forwarded and whether forwarding is on.
package us.zoom.proguard;

public class qc {
    private final String forwardTo;
    private final boolean enabled;

    public qc(String forwardTo, boolean enabled) {
        this.forwardTo = forwardTo;
        this.enabled = enabled;
    }

    public String getForwardTo() {
        return forwardTo;
    }

    public boolean isEnabled() {
        return enabled;
    }
}
