package max

import java.util.concurrent.Callable

/** Runs a query on the calling thread and gives its result (callers are off the main thread). */
object BlockingCalls {
    @JvmStatic
    fun run(call: Callable<*>): Any? = call.call()
}
