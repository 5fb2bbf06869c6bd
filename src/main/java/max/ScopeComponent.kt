package max

import org.koin.core.component.KoinScopeComponent

/** A component with its own Koin scope; its dependencies come from that scope (KoinScopeComponent). */
interface ScopeComponent : KoinScopeComponent
