package max

import java.io.File
import kotlin.jvm.internal.Intrinsics
import org.koin.core.Koin
import org.koin.core.context.GlobalContext
import org.koin.core.time.measureDurationForResult

/**
 * Small functions of the Kotlin runtime and Koin that the app calls under one name.
 */
object CommonUtils {
    /** The lock Koin's global context is started and stopped under. */
    @JvmStatic
    val koinLock: Any
        get() = GlobalContext

    /**
     * The Koin of the started application, as Koin's global context holds it. Setting a Koin
     * registers the application that made it; setting null stops Koin.
     */
    @JvmStatic
    var koin: Koin?
        get() = GlobalContext.getOrNull()
        set(value) {
            if (value == null) {
                GlobalContext.stopKoin()
            } else {
                GlobalContext.startKoin(KoinApplication.applicationOf(value))
            }
        }

    /** Runs the code and gives its result with the time it took in milliseconds. */
    @JvmStatic
    fun <T> measureDuration(code: () -> T): Pair<T, Double> = measureDurationForResult(code)

    @JvmStatic
    fun fileExists(file: File): Boolean = file.exists()

    @JvmStatic
    fun areEqual(first: Any?, second: Any?): Boolean = first == second

    @JvmStatic
    fun throwUninitialized(propertyName: String) {
        Intrinsics.throwUninitializedPropertyAccessException(propertyName)
    }

    @JvmStatic
    fun clamp(value: Int, min: Int, max: Int): Int = value.coerceIn(min, max)
}
