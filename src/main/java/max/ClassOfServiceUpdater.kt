package max

import android.content.Context
import android.content.Intent
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import com.cysadex.network.CommPortalService
import org.koin.core.component.KoinComponent
import org.koin.core.component.get

/**
 * Reads the account's class of service from CommPortal (its ClassOfService service indication
 * object) in the session of the last login and stores it as the RawCos row that the tabs and
 * feature checks read. A class of service that differs from the stored one is announced
 * (COS_CHANGED) to the screens that follow it, and chat's settings are worked out again. The
 * emergency calling settings that go with it are read too (EmergencyPrefs.fetch).
 */
class ClassOfServiceUpdater(private val context: Context) : KoinComponent {

    suspend fun update() {
        get<EmergencyPrefs>().fetch()
        val result = get<CommPortalService>().getObject(ObjectManager.ClassOfService, null, ServiceIndicationRequest.DATA_FILE, true)
        val cos = (result as? CallResult.Success)?.payload() as? RawCos
        if (cos == null) {
            LOG.log("No class of service from the server: $result", 5)
            return
        }
        // Meetings alone of the main screen's tabs (no contacts, calls or chat): the app opens on the meetings screen.
        AppPrefs.putBoolean(MailboxLauncher.STANDALONE_MEETING_KEY, cos.isMeetingAllowed && !cos.isContactsTabAllowed &&
            !cos.isVoipAllowed && !cos.isNativeVoiceAllowed && !cos.isIMAllowed)
        val dao = get<DatabaseProvider>().open().rawCosDao()
        if (dao.load() == cos) return
        LOG.log("Class of service changed", 4)
        dao.store(cos)
        get<ImSettings>().resetImState()
        LocalBroadcastManager.getInstance(context).sendBroadcast(Intent(ACTION_COS_CHANGED))
    }

    companion object {
        const val ACTION_COS_CHANGED = "com.cysadex.cp.SonicNet_724.COS_CHANGED"
        private val LOG = Logger2(ClassOfServiceUpdater::class.java)
    }
}
