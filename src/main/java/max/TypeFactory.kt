package max

import com.google.gson.internal.`$Gson$Types`
import java.lang.reflect.Type

/**
 * Builds the generic types that JSON adapters are looked up by.
 */
object TypeFactory {

    /**
     * [rawType] with [typeArguments], e.g. SIResponseAllSIObjects parameterized by the class of the
     * version a request chose. The raw type need not declare type parameters: its adapter reads
     * the arguments.
     */
    @JvmStatic
    fun parameterized(rawType: Class<*>, vararg typeArguments: Type): Type {
        return `$Gson$Types`.newParameterizedTypeWithOwner(null, rawType, *typeArguments)
    }
}
