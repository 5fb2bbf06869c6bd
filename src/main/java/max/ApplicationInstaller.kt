package max

import android.app.Application

/**
 * Set-up that must be in place before the Application's onCreate (and so before Koin starts),
 * called from attachBaseContext: the preference stores are pointed at the application's Context,
 * so preferences read while Koin starts need no Koin look-up.
 */
object ApplicationInstaller {
    private val log = Logger2(ApplicationInstaller::class.java)

    @JvmStatic
    fun install(application: Application) {
        log.write("Install application ${application.packageName}", 4)
        AppPrefs.init(application)
    }
}
