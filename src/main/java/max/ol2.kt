package max

import org.koin.core.component.KoinScopeComponent

/**
 * A Koin component with a scope of its own.
 */
interface ol2 : KoinScopeComponent
