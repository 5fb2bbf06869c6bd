package max

import org.koin.core.Koin
import org.koin.core.context.GlobalContext

/** The app's global Koin container. */
object GlobalDependencies {
    @JvmStatic
    fun get(): Koin = GlobalContext.get()
}
