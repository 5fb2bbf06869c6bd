package max

/** Maps built from pairs, in order (Kotlin's mapOf). */
object MapUtils {
    @JvmStatic
    fun <K, V> mapOf(vararg pairs: Pair<K, V>): Map<K, V> = linkedMapOf(*pairs)
}
