package max

import android.content.Context
import org.koin.core.module.Module

/**
 * Declares a Context in a Koin module (what Koin's androidContext() declares for a Context that
 * is not an Application).
 */
class ContextDefinition(private val context: Context) : (Module) -> Unit {
    override fun invoke(module: Module) {
        module.single { context }
    }
}
