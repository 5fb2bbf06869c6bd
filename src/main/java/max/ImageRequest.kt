package max

import android.content.Context
import android.widget.ImageView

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

    /** The view the image is shown in, for requests an ImageLoader runs. */
    var target: ImageView? = null

    /** How the image is shaped before it is shown. */
    var transformations: List<RoundedCornersTransformation> = emptyList()

    /** Builds a request for an ImageLoader: what to load ([data]), how to shape it and where to show it. */
    class Builder(@JvmField val context: Context) {
        @JvmField
        var data: Any? = null

        @JvmField
        var transformations: List<RoundedCornersTransformation> = emptyList()

        private var target: ImageView? = null

        fun target(view: ImageView): Builder {
            target = view
            return this
        }

        fun build(): ImageRequest<Any> {
            val request = ImageRequest<Any>()
            request.data = data
            request.target = target
            request.transformations = transformations
            return request
        }
    }
}
