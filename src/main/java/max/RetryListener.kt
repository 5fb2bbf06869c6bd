package max

/** Told when a request has to be made again (e.g. the service provider id was not known). */
fun interface RetryListener {
    fun onRetry()
}
