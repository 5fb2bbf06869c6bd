package max

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.lifecycleScope

/** Kotlin library calls as the Java code in this package makes them. */
object KtxUtils {
    /** listOf(*elements). */
    @JvmStatic
    fun <T> listOf(elements: Array<out T>): List<T> = elements.toList()

    /** owner.lifecycleScope. */
    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope
}
