package max

import androidx.lifecycle.MutableLiveData

/**
 * The state a settings dialog publishes: the outcome of its request ([result]) and, for dialogs
 * that edit a value, the value's state ([state]). Either may be posted from any thread.
 */
class DialogHelper2 {
    val result = MutableLiveData<ServiceResult>()
    val state = MutableLiveData<Any?>()

    companion object {
        @JvmStatic
        fun <T> postResult(target: MutableLiveData<T>, value: T) = target.postValue(value)
    }
}
