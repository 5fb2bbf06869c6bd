package max

/** List helpers. */
object CollectionUtils {
    /** The list without its last item (an empty list stays empty). */
    @JvmStatic
    fun <T> trimList(list: List<T>): List<T> = list.dropLast(1)
}
