package max

import android.content.Context
import com.cysadex.analytics.AnalyticsEnvironment

/**
 * The analytics providers the app reports to. App fills an AnalyticsEnvironment at start and hands
 * it to each provider's initialize; onTerminate shuts them down.
 */
class AnalyticsManager(analytics: Analytics2) : KoinComponent {

    /** One analytics back end. */
    interface Provider {
        fun initialize(context: Context, environment: AnalyticsEnvironment)

        fun shutdown()
    }

    /** Sends the app's events through Analytics2, starting with a session event with the environment. */
    class SessionProvider(private val analytics: Analytics2) : Provider {
        override fun initialize(context: Context, environment: AnalyticsEnvironment) {
            analytics.enabled = true
            analytics.track("Session start", environment.properties)
        }

        override fun shutdown() {
            analytics.enabled = false
        }
    }

    val providers: List<Provider> = listOf(SessionProvider(analytics))

    /** The app's analytics client, as the PPS config manager reports its fetches to it. */
    @JvmField
    val client: Analytics2 = analytics
}
