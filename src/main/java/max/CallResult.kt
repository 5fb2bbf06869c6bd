package max

/** How a request for a server object went: its parsed [payload], or the [error] it failed with. */
sealed class CallResult {
    class Success(private val data: Any?) : CallResult() {
        fun payload(): Any? = data
    }

    class Failure(val error: CallerIdSetting) : CallResult()
}
