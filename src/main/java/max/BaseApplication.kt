package max

import android.app.Application

/**
 * The app's Application base: remembers the running instance so code without a Context (static
 * helpers, Koin-less callers) can reach the application Context.
 */
open class BaseApplication : Application() {
    override fun onCreate() {
        current = this
        super.onCreate()
    }

    companion object {
        @Volatile
        @JvmStatic
        var current: BaseApplication? = null
            private set
    }
}
