package max;

/**
 * Issues that can be reported by the call quality monitor.
 */
public enum CallQualityIssue {
    /**
     * Call quality issue caused by packet loss being too high.
     */
    HIGH_PACKET_LOSS("High packet loss"),

    /**
     * Call quality issue caused by poor round-trip time for RTP packets.
     */
    POOR_RTT("Poor RTT"),

    /**
     * Call quality issue caused by the network changing.
     */
    NETWORK_CHANGED("Network changed"),

    /**
     * Call quality issue caused by the network dropping.
     */
    NETWORK_DROPPED("Network dropped"),

    /**
     * Call quality issue caused by the phone changing Wi-Fi access points.
     */
    WIFI_CHANGED_AP("Wifi changed access point"),

    /**
     * Call quality issue caused by the phone being CPU bound.
     */
    CPU_BOUND("CPU bound");

    /**
     * A readable label for each issue; valueOf() matches the constant name, not this text.
     */
    public final String description;

    CallQualityIssue(String description) {
        this.description = description;
    }
}
