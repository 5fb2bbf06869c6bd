package max

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import com.cysadex.pjsip.CallMediaStats

/**
 * Call analytics: the call screens' button events (companion) and the media summary sent when a
 * call ends (codec, RTCP and XR figures per direction, the network the call used).
 */
class CallAnalytics(private val context: Context) {

    /** The call's audio codec; the media stack reports none here, so it is named "unknown". */
    fun codec(stats: CallMediaStats): CodecInfo = CodecInfo("unknown", 0)

    /** One direction's RTCP figures ([direction] 0 received, 1 sent), or null with no report. */
    fun rtcpReport(stream: CallMediaStats.StreamStats, direction: Int): String? =
        if (stream.updateRtcp == 0L) null
        else "dir=$direction,pk=${stream.packets},lost=${stream.lost},jit=${stream.jitterMs}"

    /** One direction's extended report figures, or null with no report. */
    fun xrReport(stream: CallMediaStats.StreamStats): String? =
        if (stream.updateRtcp == 0L || stream.packets == 0L) null
        else "loss=" + (stream.lost * 100 / stream.packets) + "%"

    /** A fresh attribute set for one call event, starting with the network in use. */
    fun newAttributes(): EventAttributes = EventAttributes().apply { add("Network", networkKind()) }

    /** Adds the call's media figures (both directions) to [attributes]; nothing without stats. */
    fun addMediaStats(attributes: EventAttributes, stats: CallMediaStats?) {
        if (stats == null) return
        rtcpReport(stats.rx, 0)?.let { attributes.add("Rx RTCP", it) }
        rtcpReport(stats.tx, 1)?.let { attributes.add("Tx RTCP", it) }
        xrReport(stats.rx)?.let { attributes.add("Rx XR", it) }
        xrReport(stats.tx)?.let { attributes.add("Tx XR", it) }
    }

    /** The attributes of "Call ended": type, length in seconds, whether audio was heard, media figures. */
    fun endedAttributes(callType: Int, durationMillis: Int, stats: CallMediaStats?, hadAudio: Boolean): EventAttributes =
        newAttributes().apply {
            add("Type", callType)
            add("Duration", durationMillis / 1000)
            add("Had audio", AnalyticsFormat.format(hadAudio))
            addMediaStats(this, stats)
        }

    /** The kind of network in use now: "wifi", "cell", "other" or "none". */
    fun networkInfo(): NetworkInfo = NetworkInfo(networkKind())

    private fun networkKind(): String {
        val connectivity = context.getSystemService(Context.CONNECTIVITY_SERVICE) as? ConnectivityManager
        val caps = connectivity?.activeNetwork?.let { connectivity.getNetworkCapabilities(it) } ?: return "none"
        return when {
            caps.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> "wifi"
            caps.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> "cell"
            else -> "other"
        }
    }

    companion object {
        @JvmStatic
        fun trackAudioRouteChanged(tracker: Analytics2, pageId: Int, from: String?, to: String?) =
            tracker.track("User - Call - Audio route", mapOf("Page" to pageId.toString(), "From" to from, "To" to to))

        @JvmStatic
        fun trackKeypadToggled(tracker: Analytics2, pageId: Int, shown: Boolean) =
            tracker.track("User - Call - Keypad", mapOf("Page" to pageId.toString(), "Shown" to AnalyticsFormat.format(shown)))

        /** An event through whichever analytics the caller holds (Analytics2 or AnalyticsClient). */
        @JvmStatic
        fun logEvent(analytics: Any?, name: String, key: String, value: Any?) {
            when (analytics) {
                is Analytics2 -> analytics.logEvent(name, key, value)
                is AnalyticsClient -> analytics.tracker.logEvent(name, key, value)
            }
        }
    }
}
