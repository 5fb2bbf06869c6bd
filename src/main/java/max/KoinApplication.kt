package max

import java.util.WeakHashMap
import org.koin.core.Koin

/**
 * A Koin application being started (org.koin.core.KoinApplication): its Koin, whether modules
 * loaded later may override definitions, and the creation of the singletons marked for start.
 */
class KoinApplication {
    /** The Koin library's application object this one stands for. */
    val application: org.koin.core.KoinApplication = org.koin.core.KoinApplication.init()

    val koin: Koin
        get() = application.koin

    var allowOverride: Boolean = true
        set(value) {
            field = value
            application.allowOverride(value)
        }

    init {
        synchronized(applications) {
            applications[application.koin] = application
        }
    }

    fun createEagerInstances() {
        application.createEagerInstances()
    }

    companion object {
        private val applications = WeakHashMap<Koin, org.koin.core.KoinApplication>()

        /** The Koin application that made this Koin. */
        @JvmStatic
        fun applicationOf(koin: Koin): org.koin.core.KoinApplication =
            synchronized(applications) { applications[koin] }
                ?: throw IllegalStateException("This Koin was not made by a KoinApplication")
    }
}
