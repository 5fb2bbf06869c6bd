package max

import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * A class that looks its collaborators up in Koin; its companion reaches the app's Koin
 * (GlobalContext) for classes that are not components.
 */
interface InjectionComponent : KoinComponent {
    companion object {
        @JvmField
        val context = GlobalContext
    }
}
