package max

import org.koin.core.Koin
import org.koin.core.component.KoinComponent
import org.koin.core.context.GlobalContext

/**
 * A class that takes its dependencies from the app's global Koin container. [Holder], [Global]
 * and [globalContainer] all hand out that container.
 */
interface DependencyComponent : KoinComponent {

    object Holder {
        @JvmStatic
        fun get(): Koin = GlobalContext.get()
    }

    object Global {
        @JvmStatic
        fun get(): Koin = GlobalContext.get()
    }

    companion object {
        @JvmStatic
        fun globalContainer(): Koin = GlobalContext.get()
    }
}

/** The container's scope registry (Koin.scopeRegistry), as the screens name it. */
@OptIn(org.koin.core.annotation.KoinInternalApi::class)
val Koin.registry: org.koin.core.registry.ScopeRegistry
    get() = scopeRegistry
