package max

import android.content.Context
import android.text.format.Formatter
import android.view.View
import androidx.core.text.TextUtilsCompat
import androidx.core.view.ViewCompat
import androidx.lifecycle.LifecycleCoroutineScope
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import java.util.Locale
import kotlin.coroutines.CoroutineContext

/** Coroutine scopes and small shared helpers. */
object LifecycleScopes {

    /** The owner's lifecycle scope (cancelled when it is destroyed). */
    @JvmStatic
    fun lifecycleScope(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** Same as [lifecycleScope]. */
    @JvmStatic
    fun scopeOf(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** A scope of its own running on [context] (e.g. a dispatcher), for work outliving any screen. */
    @JvmStatic
    fun scopeOf(context: CoroutineContext): CoroutineScope = CoroutineScope(context)

    /** Same as [lifecycleScope]. */
    @JvmStatic
    fun of(owner: LifecycleOwner): LifecycleCoroutineScope = owner.lifecycleScope

    /** A new scope on [context] whose children fail independently. */
    @JvmStatic
    fun newScope(context: CoroutineContext): CoroutineScope = CoroutineScope(SupervisorJob() + context)

    /** Cancels the scope and all its work. */
    @JvmStatic
    fun cancel(scope: CoroutineScope) = scope.cancel()

    /** Guava-style precondition: throws IllegalArgumentException with [message] when false. */
    @JvmStatic
    fun checkArgument(expression: Boolean, message: Any?) {
        if (!expression) throw IllegalArgumentException(message.toString())
    }

    /** A file size for people, e.g. "1.2 MB". */
    @JvmStatic
    fun formatSize(size: Long, context: Context): String = Formatter.formatShortFileSize(context, size)

    /** True when the user's language is written right to left. */
    @JvmStatic
    fun isRtlLayout(context: Context): Boolean =
        TextUtilsCompat.getLayoutDirectionFromLocale(
            context.resources.configuration.locales[0] ?: Locale.getDefault()) == ViewCompat.LAYOUT_DIRECTION_RTL

    @JvmStatic
    fun <T> listOf(items: Array<T>): List<T> = items.toList()

    @JvmStatic
    fun <T> toList(items: Array<T>): List<T> = items.toList()

    /** Reports why the rating screen was not shown after a call (with the quality problem's weight). */
    @JvmStatic
    fun logNoRatingReason(analytics: MeetingRoute, reason: RatingReason?, importance: Int) {
        if (reason == null) return
        analytics.logEvent("No call rating displayed", mapOf(
            "Reason" to reason.label,
            "Quality problem importance" to importance.toString()))
    }
}
