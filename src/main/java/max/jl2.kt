package max

import org.koin.core.component.KoinComponent

/**
 * A class that resolves its dependencies from the global Koin.
 */
interface jl2 : KoinComponent
