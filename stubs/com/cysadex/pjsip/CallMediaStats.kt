// Stand-in for the media statistics the native SIP/media stack (pjsua's call stream stats) hands
// out for a call: one set for the received stream (rx) and one for the sent stream (tx), and the
// round-trip time worked out from RTCP receiver reports. The stand-in carries no media, so a call's
// stats stay at zero unless a test sets them. Parcelable, as the app passes it in the CALL_STATS
// extra.
package com.cysadex.pjsip

import android.os.Parcel
import android.os.Parcelable

class CallMediaStats(
    val rx: StreamStats = StreamStats(),
    val tx: StreamStats = StreamStats(),
    /** Round-trip time (ms) from the last RTCP receiver report; 0 when none was seen. */
    var rtt_calculated_via_RR_lastseqno: Int = 0
) : Parcelable {

    /** One direction's RTP counters. */
    class StreamStats(
        /** When (ms) the last RTCP report for this stream was seen; 0 when none was. */
        var updateRtcp: Long = 0L,
        var packets: Long = 0L,
        var lost: Long = 0L,
        var jitterMs: Int = 0
    ) {
        internal fun write(parcel: Parcel) {
            parcel.writeLong(updateRtcp)
            parcel.writeLong(packets)
            parcel.writeLong(lost)
            parcel.writeInt(jitterMs)
        }

        internal companion object {
            fun read(parcel: Parcel) = StreamStats(parcel.readLong(), parcel.readLong(), parcel.readLong(), parcel.readInt())
        }
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        rx.write(parcel)
        tx.write(parcel)
        parcel.writeInt(rtt_calculated_via_RR_lastseqno)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<CallMediaStats> {
            override fun createFromParcel(parcel: Parcel): CallMediaStats =
                CallMediaStats(StreamStats.read(parcel), StreamStats.read(parcel), parcel.readInt())

            override fun newArray(size: Int): Array<CallMediaStats?> = arrayOfNulls(size)
        }
    }
}
