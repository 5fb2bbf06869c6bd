package max

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cysadex.common.ForegroundTracker
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Owns the in-call overlay (the bubble shown over other apps): when the app goes to the background
 * while a VoIP call is up and the overlay may be drawn ([OverlayPermissionManager.canDrawOverlay]:
 * the permission and the OVERLAY_ENABLED setting), a new [InCallOverlay] is shown; it is removed when
 * the app comes back to the foreground or the last call ends (NoCallsInProgress). Started with the app.
 */
class InCallOverlayManager(
    private val context: Context,
    private val callController: CallController,
    private val permissionManager: OverlayPermissionManager,
    private val foregroundTracker: ForegroundTracker
) : ForegroundTracker.ForegroundListener, KoinComponent {

    /** The overlay on screen, null when none (main thread only). */
    var overlay: InCallOverlay? = null
        private set

    private val noCallsReceiver = object : BroadcastReceiver() {
        override fun onReceive(context: Context, intent: Intent) {
            removeOverlay()
        }
    }

    fun start() {
        foregroundTracker.addListener(this)
        LocalBroadcastManager.getInstance(context)
            .registerReceiver(noCallsReceiver, IntentFilter("com.cysadex.cp.SonicNet_724.pjsip.NoCallsInProgress"))
    }

    override fun onBackground() {
        if (overlay == null && callController.hasActiveCall() && permissionManager.canDrawOverlay(context)) {
            LOG.log("App in background during a call: show the in-call overlay", 4)
            overlay = get<InCallOverlay>().also { it.show() }
        }
    }

    override fun onForeground() {
        removeOverlay()
    }

    private fun removeOverlay() {
        val shown = overlay ?: return
        LOG.log("Remove the in-call overlay", 4)
        overlay = null
        shown.destroy()
    }

    companion object {
        private val LOG = Logger2(InCallOverlayManager::class.java)
    }
}
