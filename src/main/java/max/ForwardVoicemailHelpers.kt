package max

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.view.MenuItem
import android.widget.SeekBar
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData

/** A screen listing recipients whose rows can open the contact or dial the number. */
interface ContactClickListener {
    fun onContactClicked(recipient: Recipient)
    fun onDialNumber(s: String)
}

/** Whether the phone has a network connection now. */
class NetworkMonitor(private val context: Context) {
    fun isConnected(): Boolean {
        val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        val capabilities = manager.getNetworkCapabilities(manager.activeNetwork) ?: return false
        return capabilities.hasCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
    }
}

/** Keeps menu items in step with screen state. */
object MenuItemBinders {
    /** Enables the item whenever the value is true, for as long as the owner is alive. */
    @JvmStatic
    fun bindEnabled(item: MenuItem, enabled: LiveData<Boolean>, owner: LifecycleOwner) {
        enabled.observe(owner) { item.isEnabled = it == true }
    }
}

/**
 * A seek bar handler: dragging starts with onStartDrag (playback pauses) and the position the user
 * lets go at goes to onSeek.
 */
class SeekBarListener(private val onSeek: (Int) -> Unit, private val onStartDrag: () -> Unit) : SeekBar.OnSeekBarChangeListener {
    override fun onProgressChanged(seekBar: SeekBar, progress: Int, fromUser: Boolean) {}

    override fun onStartTrackingTouch(seekBar: SeekBar) {
        onStartDrag()
    }

    override fun onStopTrackingTouch(seekBar: SeekBar) {
        onSeek(seekBar.progress)
    }
}
