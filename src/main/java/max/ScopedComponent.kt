package max

import org.koin.core.component.KoinComponent
import org.koin.core.scope.Scope

/**
 * A Koin component with a scope of its own; look-ups go to that scope rather than the root.
 */
interface ScopedComponent : KoinComponent {
    fun getScope(): Scope
}
