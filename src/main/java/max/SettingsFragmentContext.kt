package max

import android.content.Context
import android.content.Intent
import android.media.RingtoneManager
import android.net.Uri
import androidx.fragment.app.Fragment
import org.koin.core.context.GlobalContext

/*
 * What the settings pages reach through their host: its context, the app's analytics, and the
 * ringtone picker they open for a result.
 */

/** The context of the activity hosting the fragment; throws when it is not attached. */
fun Fragment.hostContext(): Context = requireContext()

/** The app's analytics. */
fun Fragment.analytics(): Analytics2 = GlobalContext.get().get()

/** The page tracker, whose tracker the settings' change events go to. */
fun Fragment.analyticsContext(): AnalyticsClient = GlobalContext.get().get()

/** Opens the system ringtone picker with [current] selected; the choice comes back to [requestCode]. */
@Suppress("DEPRECATION")
fun Fragment.pickRingtone(requestCode: Int, type: Int, current: String?) {
    val intent = Intent(RingtoneManager.ACTION_RINGTONE_PICKER)
        .putExtra(RingtoneManager.EXTRA_RINGTONE_TYPE, type)
        .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_SILENT, true)
        .putExtra(RingtoneManager.EXTRA_RINGTONE_SHOW_DEFAULT, true)
        .putExtra(RingtoneManager.EXTRA_RINGTONE_EXISTING_URI, current?.let { Uri.parse(it) })
    startActivityForResult(intent, requestCode)
}

/** The account settings model. */
fun Fragment.settingsModel(): SettingsModel = GlobalContext.get().get()
