package max

import com.cysadex.cp.SonicNet_724.R

/**
 * Something the call screen tells the user about during a call, as a toast or a lasting banner
 * (persistent events, sent with the NotifyPersistentCallEvent broadcast and withdrawn with
 * CancelPersistentCallEvent). A lower ordinal is more severe. Events with switch text have a second
 * message used while the call could be moved to another network (switching available);
 * flashesAudioSwitch events draw the eye to the audio-route button.
 */
enum class CallEvent(
    @JvmField val textRes: Int,
    @JvmField val switchTextRes: Int,
    @JvmField val iconRes: Int,
    @JvmField val isPersistent: Boolean,
    @JvmField val flashesAudioSwitch: Boolean
) : java.io.Serializable {
    NO_NETWORK(R.string.call_event_no_network, R.string.call_event_no_network_switch, android.R.drawable.stat_sys_warning, true, false),
    POOR_NETWORK(R.string.call_event_poor_network, R.string.call_event_poor_network_switch, android.R.drawable.stat_sys_warning, true, false),
    NO_AUDIO(R.string.call_event_no_audio, 0, android.R.drawable.stat_sys_warning, false, true);

    @JvmField
    val hasSwitchText: Boolean = switchTextRes != 0
}
