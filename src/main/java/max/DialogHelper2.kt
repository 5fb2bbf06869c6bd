package max

import androidx.lifecycle.MutableLiveData

/**
 * The state a settings dialog publishes: the outcome of its request ([result]) and, for dialogs
 * that edit a value, the value's state ([state]). Either may be posted from any thread.
 */
class DialogHelper2 {
    /** The app's analytics, for the events a dialog's buttons send. */
    @JvmField
    val analytics: Analytics2 = org.koin.core.context.GlobalContext.getOrNull()?.getOrNull<Analytics2>() ?: Analytics2()

    val result = MutableLiveData<ServiceResult>()
    val state = MutableLiveData<Any?>()

    companion object {
        @JvmStatic
        fun <T> postResult(target: MutableLiveData<T>, value: T) = target.postValue(value)
    }
}
