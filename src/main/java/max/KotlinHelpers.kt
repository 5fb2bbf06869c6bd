package max

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.runBlocking
import kotlinx.coroutines.withTimeoutOrNull
import org.koin.core.parameter.ParametersHolder
import org.koin.core.parameter.parametersOf

/** Kotlin runtime and Koin helpers as the Java code calls them. */
object KotlinHelpers {
    /** Throws for a lateinit property read before it was set (Intrinsics). */
    @JvmStatic
    fun throwUninitializedProperty(name: String): Nothing =
        throw UninitializedPropertyAccessException("lateinit property $name has not been initialized")

    /** Null-safe equality (Intrinsics.areEqual). */
    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    /** Koin parameters holding [values] in order. */
    @JvmStatic
    fun parametersOf(values: Array<Any?>): ParametersHolder = parametersOf(*values)

    /** The call type analytics names for a call screen's page id: 1 audio, 2 video. */
    @JvmStatic
    fun callTypeLabel(pageId: Int): String = when (pageId) {
        1 -> "Audio"
        2 -> "Video"
        else -> "Unknown"
    }

    /** Runs [block] on this thread, giving up after [timeoutMs]; null when the time ran out. */
    @JvmStatic
    fun runTimed(timeoutMs: Long, block: suspend CoroutineScope.() -> Any?): Any? =
        runBlocking { withTimeoutOrNull(timeoutMs) { block() } }
}
