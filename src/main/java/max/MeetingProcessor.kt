package max

import android.content.Context
import org.koin.core.component.KoinComponent

/**
 * The app's meeting processor: drives the meeting engine through the meeting controller
 * ([meetingInfo]); its helpers resolve what they need through it (it is a Koin component).
 */
class MeetingProcessor(@JvmField val meetingInfo: MeetingInfo) : KoinComponent

/** Holds the meeting processor; it is there once the meeting engine's controller is. */
class MeetingProcessorHolder(private val context: Context) {

    val processor: MeetingProcessor? by lazy { MeetingProcessor(MeetingInfo.get(context)) }

    fun isProcessorAvailable(): Boolean = processor != null
}
