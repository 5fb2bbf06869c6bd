package max

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup

/**
 * Logs the lifecycle of one activity, fragment or dialog under its own class name, so the log shows
 * which screen was created, shown, hidden and destroyed. Created in onCreate (or at construction for
 * dialogs), which it logs with whether there was saved state.
 */
class LifecycleLogger @JvmOverloads constructor(owner: Any, savedInstanceState: Bundle? = null, logCreate: Boolean = true) {

    val logger = Logger2(owner.javaClass)
    private val name = owner.javaClass.simpleName + "@" + Integer.toHexString(System.identityHashCode(owner))

    init {
        if (logCreate && savedInstanceState != null) {
            logger.log("$name onCreate with saved state", 4)
        } else if (logCreate) {
            logger.log("$name onCreate", 4)
        }
    }

    private fun step(step: String) = logger.log("$name $step", 4)

    fun logStart() = step("onStart")
    fun logResume() = step("onResume")
    fun logPause() = step("onPause")
    fun logStop() = step("onStop")
    fun logDestroy() = step("onDestroy")
    fun logSaveInstanceState(outState: Bundle) = step("onSaveInstanceState, ${outState.size()} keys")

    fun onActivityCreated(savedInstanceState: Bundle?) =
        step("onActivityCreated" + if (savedInstanceState != null) " with saved state" else "")
    fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) = step("onCreateView")
    fun onResume() = logResume()
    fun onPause() = logPause()
    fun onSaveInstanceState(outState: Bundle) = logSaveInstanceState(outState)
    fun onDestroyView() = step("onDestroyView")
    fun onDestroy() = logDestroy()
}
