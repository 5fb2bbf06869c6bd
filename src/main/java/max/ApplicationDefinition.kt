package max

import android.app.Application
import android.content.Context
import org.koin.core.module.Module
import org.koin.dsl.binds

/**
 * Declares the Application in a Koin module, bound as Context and as Application (what Koin's
 * androidContext() declares for an Application).
 */
class ApplicationDefinition(private val application: Application) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single { application } binds arrayOf(Context::class, Application::class)
    }
}
