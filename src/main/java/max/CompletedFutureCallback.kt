package max

import java.util.function.Consumer

/** Hands a completed future's result to a consumer (posted to the UI thread). */
class CompletedFutureCallback(private val future: DefaultSdkFuture, private val consumer: Consumer<Boolean>) : Runnable {
    override fun run() {
        consumer.accept(future.get())
    }
}
