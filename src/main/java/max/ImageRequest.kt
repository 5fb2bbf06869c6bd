package max

/** One request to load an image for a view; a newer request for the same view cancels it. */
class ImageRequest<T> {
    @Volatile
    var data: T? = null

    @Volatile
    var isCancelled: Boolean = false
        private set

    fun cancel() {
        isCancelled = true
    }
}
