package max

import android.app.Application
import com.microsoft.appcenter.AppCenter
import com.microsoft.appcenter.AppCenterService
import org.koin.core.context.GlobalContext

/**
 * Starts the App Center SDK (com.microsoft.appcenter.AppCenter) with the app's secret and hands
 * out its state as SdkFutures. Callers hold the instance's monitor while starting it.
 */
class AppCenterCore private constructor() {
    var started: Boolean = false
        private set

    @Suppress("UNCHECKED_CAST")
    fun startInstance(application: Application, services: Array<Class<*>>) {
        if (started) {
            return
        }
        val secret = GlobalContext.get().get<AppCenterManager>().appSecret
        AppCenter.start(application, secret, *(services as Array<Class<out AppCenterService>>))
        started = true
    }

    companion object {
        private val instance = AppCenterCore()

        @JvmStatic
        fun getInstance(): AppCenterCore = instance

        /** Whether the SDK is enabled, known once App Center has read its stored state. */
        @JvmStatic
        fun isEnabled(): SdkFuture<Boolean> {
            val future = DefaultSdkFuture()
            AppCenter.isEnabled().thenAccept { enabled -> future.complete(enabled) }
            return future
        }
    }
}
