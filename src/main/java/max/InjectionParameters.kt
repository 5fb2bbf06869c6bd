package max

import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** Builds the parameters handed to a Koin definition. */
object InjectionParameters {
    @JvmStatic
    fun of(vararg values: Any?): ParametersHolder = parametersOf(*values)
}
