package max

/**
 * Array helpers for Java callers.
 */
object ArrayUtils {

    /** The array's elements as a list; a null array gives an empty list. */
    @JvmStatic
    fun <T> toList(array: Array<T>?): List<T> = array?.toList() ?: emptyList()

    /** The array's elements as a list of strings, dropping null elements. */
    @JvmStatic
    fun toStringList(array: Array<out String?>?): List<String> = array?.filterNotNull() ?: emptyList()

    /** The non-null elements, in order. */
    @JvmStatic
    fun <T : Any> listOfNotNull(array: Array<out T?>): List<T> = array.filterNotNull()

    /** A new modifiable list holding the array's non-null elements (e.g. a view's compound drawables). */
    @JvmStatic
    fun <T : Any> asArrayList(array: Array<out T?>): ArrayList<T> = array.filterNotNullTo(ArrayList())
}
