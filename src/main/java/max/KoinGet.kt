@file:JvmName("KoinGet")

package max

import org.koin.core.component.KoinComponent
import org.koin.core.parameter.ParametersDefinition
import org.koin.core.qualifier.Qualifier
import org.koin.core.component.get as koinGet

/**
 * Koin's get() for a KoinComponent: the instance of T from the component's scope, or else from
 * the root scope.
 */
inline fun <reified T : Any> KoinComponent.get(
    qualifier: Qualifier? = null,
    noinline parameters: ParametersDefinition? = null
): T = koinGet(qualifier, parameters)
