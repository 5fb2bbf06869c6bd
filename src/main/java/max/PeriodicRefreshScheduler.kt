package max

import android.app.AlarmManager
import android.app.PendingIntent
import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.os.SystemClock
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext

/**
 * Schedules the app's periodic refresh (account class of service and SIM checks): a repeating
 * alarm that broadcasts ACTION to the app every period, replacing any earlier schedule.
 */
object PeriodicRefreshScheduler {
    const val ACTION = "com.cysadex.cp.SonicNet_724.PERIODIC_REFRESH"

    @JvmField
    val instance = this

    private val log = Logger2(PeriodicRefreshScheduler::class.java)

    fun start(periodSeconds: Long) = schedule(periodSeconds)

    fun schedule(periodSeconds: Long) {
        val context = GlobalContext.get().get<Context>()
        val intent = Intent(ACTION).setPackage(context.packageName)
        val pendingIntent = PendingIntent.getBroadcast(context, 0, intent,
            PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_UPDATE_CURRENT)
        val periodMillis = periodSeconds * 1000
        log.write("Schedule refresh every $periodSeconds s", 4)
        (context.getSystemService(Context.ALARM_SERVICE) as AlarmManager).setInexactRepeating(
            AlarmManager.ELAPSED_REALTIME, SystemClock.elapsedRealtime() + periodMillis, periodMillis, pendingIntent)
    }
}

/**
 * Takes the periodic refresh's alarm (PeriodicRefreshScheduler.ACTION): reads the account's class
 * of service again and checks the business SIM set-up against the account's additional identities
 * (AdditionalIdentitiesRepository.refreshIdentities, which logs the user out when it no longer fits).
 */
class PeriodicRefreshReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        val pending = goAsync()
        CoroutineScope(Dispatchers.IO).launch {
            try {
                ClassOfServiceUpdater(context.applicationContext).update()
                GlobalContext.get().get<AdditionalIdentitiesRepository>().refreshIdentities()
            } finally {
                pending.finish()
            }
        }
    }
}
