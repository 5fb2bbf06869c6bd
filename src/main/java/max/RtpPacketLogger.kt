/*
 * Records the headers of sent and received RTP packets in memory and appends them once a second to
 * an app-private CSV log for each type. Any thread may call recordPacket, which fills a PacketInfo
 * and pushes it into the ring of packetBuffer while holding the buffer's lock. run executes on a
 * dedicated HandlerThread started in the constructor and reschedules itself after every pass, so
 * writing continues for as long as that thread lives.
 */
package max

import android.content.Context
import android.os.Handler
import android.os.HandlerThread
import java.io.IOException
import java.io.OutputStreamWriter
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import max.Logger2 as Logger

class RtpPacketLogger(
    private val context: Context,
    private val logType: LogType
) : Runnable {

    companion object {
        @JvmField
        val LOG: Logger = Logger(RtpPacketLogger::class.java)
    }

    private var pendingInfo: PacketInfo? = null
    /**
     * Shared between the recording threads and the log thread; access to its ring is synchronized
     * on the buffer itself.
     */
    private val packetBuffer = PacketBuffer<PacketInfo>()
    private val handler: Handler
    /**
     * Used only from run, which always executes on logThread, so no two threads ever share it.
     */
    private val timeFormat = SimpleDateFormat("yyyy-MM-dd HH:mm:ss.SSS", Locale.US)
    /**
     * The thread name carries the enum name, for example RTPLoggerAudio or RTPLoggerVideo.
     */
    private val logThread = HandlerThread("RTPLogger$logType")

    init {
        logThread.apply { start() }
        handler = Handler(logThread.looper)
        // The first write happens one second after construction.
        handler.postDelayed(this, 1000)
    }

    @Synchronized
    fun recordPacket(tx: Boolean, ssrc: Int, ts: Int, seq: Int) {
        var packetInfo = pendingInfo
        if (packetInfo == null) {
            packetInfo = PacketInfo(false, 0, 0, 0, 0)
        }

        packetInfo.tx = tx
        packetInfo.ssrc = ssrc
        packetInfo.ts = ts
        packetInfo.seq = seq
        // The time is wall-clock milliseconds at recording, not at the moment the line is written.
        packetInfo.time = System.currentTimeMillis()

        // The buffer hands back an entry that is reused for the next packet
        synchronized(packetBuffer) {
            pendingInfo = packetBuffer.ring.push(packetInfo)
        }
    }

    override fun run() {
        var writer: OutputStreamWriter? = null

        try {
            try {
                // Move the log aside once it grows past 1,000,000 bytes
                val logFile = context.getFileStreamPath(logType.getLogFileName())
                // The size is checked before opening, so once the file passes 1,000,000 bytes it
                // is renamed and this pass's lines go into a new file opened in append mode.
                if (logFile.length() > 1000000) {
                    logFile.renameTo(context.getFileStreamPath(logType.getBackupFileName()))
                }

                writer = OutputStreamWriter(
                    context.openFileOutput(
                        logType.getLogFileName(),
                        Context.MODE_APPEND
                    ), "UTF-8"
                )

                val hasWrapped: Boolean = synchronized(packetBuffer) {
                    packetBuffer.ring.wrapped
                }
                // Only a warning is logged on wrap; the entries are still written.
                if (hasWrapped) {
                    RtpPacketLogger.LOG.log(
                        "RTP log has wrapped",
                        5
                    )
                }

                for (info in packetBuffer) {
                    // Each line holds the formatted time, tx or rx, raw millis, the SSRC in hex,
                    // the timestamp and the sequence number; for example, ssrc 255 is written as
                    // ff.
                    writer.write(timeFormat.format(Date(info.time)) + ",")
                    val str = if (info.tx) "tx," else "rx,"
                    writer.write(str)
                    writer.write(info.time.toString() + "")
                    writer.write(",")
                    writer.write(Integer.toHexString(info.ssrc) + "")
                    writer.write(",")
                    writer.write(info.ts.toString() + "")
                    writer.write(",")
                    writer.write(info.seq.toString() + "")
                    writer.write("\n")
                }
            } catch (exception: IOException) {
                RtpPacketLogger.LOG.logException(
                    "Couldn't open log file",
                    exception
                )
            }
        } finally {
            // Runs after success or after an IOException, so either way the file is closed and the
            // next pass is scheduled one second later.
            writer?.close()
            handler.postDelayed(this, 1000)
        }
    }

    enum class LogType(private val fileStem: String) {
        Audio("packets"), Video("video_packets");

        /**
         * Both names are built from the enum's stem, so Audio and Video write separate files.
         */
        fun getBackupFileName(): String {
            return PermissionChecker2.concat(
                fileStem,
                "_backup.log"
            )
        }

        fun getLogFileName(): String {
            return PermissionChecker2.concat(fileStem, ".log")
        }
    }

    /**
     * The fields are mutable so recordPacket can overwrite a reused entry instead of creating one
     * for each packet.
     */
    data class PacketInfo(
        var tx: Boolean = false,
        var ssrc: Int = 0,
        var ts: Int = 0,
        var seq: Int = 0,
        var time: Long = 0L
    )
}
