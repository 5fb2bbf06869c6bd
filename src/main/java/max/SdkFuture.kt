package max

import java.util.function.Consumer

/** A result an SDK call hands back later (as App Center's AppCenterFuture). */
interface SdkFuture<T> {
    /** Waits for the result. */
    fun get(): T

    /** Runs the consumer on the UI thread once the result is known. */
    fun thenAccept(consumer: Consumer<T>)
}
