package max

import android.media.Ringtone
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import androidx.viewbinding.ViewBinding
import org.koin.core.component.inject

/**
 * Base of the screens that answer a call coming in (the answer screen and the call-waiting
 * screen): shows the screen's binding, reports the screen shown, gives the screens their
 * analytics, and rings with the user's call ringtone while the screen is up.
 */
abstract class CallScreenBaseActivity : MaxActivity() {

    /** Where the screens' call events go. */
    val trackingContext: Analytics2 by inject()

    private var ringtone: Ringtone? = null

    /** The screen's views; a screen gives either this or [getBindingHolder]. */
    open fun getViewBinding(): ViewBinding = getBindingHolder()

    open fun getBindingHolder(): BindingHolder =
        throw IllegalStateException("${javaClass.simpleName} has no binding")

    /** Which kind of incoming call the screen answers. */
    open fun getCallDirection(): CallerType =
        (this as? IncomingCallScreen)?.callerType ?: CallerType.CALL_INCOMING

    override fun trackedScreen(): CallerType? = getCallDirection()

    fun getAnalytics(): Analytics2 = trackingContext

    /** The shared dependencies of the app's screens (its analytics). */
    val commonBinding: CommonBinding
        get() = CommonBinding(trackingContext)

    fun getCallAnalytics(): CallAnalytics = CallAnalytics(trackingContext)

    /** The root layout's background: the call pull screen's (true) or the phone screen's. */
    open fun setScreenBackground(showBackground: Boolean) {}

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(getViewBinding().root)
    }

    /** Rings with the call ringtone (the one chosen in the settings, else the phone's), if not ringing already. */
    fun startMessageSoundIfNeeded() {
        if (ringtone?.isPlaying == true || getCallDirection() != CallerType.CALL_INCOMING) {
            return
        }
        val chosen = AppPreferences.getString(CallingModeViewModel.KEY_CALL_RINGTONE, false)
        val uri = chosen?.let { Uri.parse(it) } ?: RingtoneManager.getDefaultUri(RingtoneManager.TYPE_RINGTONE)
        ringtone = uri?.let { RingtoneManager.getRingtone(this, it) }
        ringtone?.play()
    }

    /** Stops the ringing; [release] also lets the ringtone go. */
    fun stopMessageSoundIfNeeded(release: Boolean) {
        ringtone?.stop()
        if (release) {
            ringtone = null
        }
    }

    /** The tracker the answer screens report the outcome of an incoming call to. */
    class CallAnalytics(@JvmField val tracker: Analytics2)
}
