package max;

import com.cysadex.cp.SonicNet_724.R;

/**
 * The call-quality problem the quality screen (CallQualityActivity) explains after a call, one per
 * issue the quality monitor can report during it (CallQualityIssue). Declared most important
 * first: when several issues were seen, the first declared wins. It travels as the
 * "QualityProblem" extra, so it is Serializable as every enum is.
 */
public enum QualityProblem {
    NETWORK_DROPPED(CallQualityIssue.NETWORK_DROPPED, 6, R.string.call_quality_network_dropped, Graphic.NO_NETWORK),
    NETWORK_CHANGED(CallQualityIssue.NETWORK_CHANGED, 5, R.string.call_quality_network_changed, Graphic.NETWORK),
    WIFI_CHANGED_AP(CallQualityIssue.WIFI_CHANGED_AP, 4, R.string.call_quality_wifi_changed_ap, Graphic.NETWORK),
    HIGH_PACKET_LOSS(CallQualityIssue.HIGH_PACKET_LOSS, 3, R.string.call_quality_high_packet_loss, Graphic.POOR_NETWORK),
    POOR_RTT(CallQualityIssue.POOR_RTT, 2, R.string.call_quality_poor_rtt, Graphic.POOR_NETWORK),
    CPU_BOUND(CallQualityIssue.CPU_BOUND, 1, R.string.call_quality_cpu_bound, Graphic.DEVICE);

    /** The picture shown with the explanation. */
    public enum Graphic {
        NO_NETWORK(android.R.drawable.stat_sys_warning),
        NETWORK(android.R.drawable.stat_notify_sync),
        POOR_NETWORK(android.R.drawable.stat_sys_warning),
        DEVICE(android.R.drawable.ic_dialog_alert);

        public final int drawableRes;

        Graphic(int drawableRes) {
            this.drawableRes = drawableRes;
        }
    }

    public final CallQualityIssue issue;
    public final int importance;
    public final int messageRes;
    public final Graphic graphic;

    QualityProblem(CallQualityIssue issue, int importance, int messageRes, Graphic graphic) {
        this.issue = issue;
        this.importance = importance;
        this.messageRes = messageRes;
        this.graphic = graphic;
    }
}
