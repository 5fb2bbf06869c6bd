/*
 * Compares version strings part by part as numbers, so "9.6.10" sorts after "9.6.9".
 */
package max

/** A dotted version number such as "9.6.10", compared part by part as numbers. */
class Version(val text: String) : Comparable<Version> {

    /**
     * Pieces that are not whole numbers are dropped: "9.6-beta" keeps only 9 and 6.
     */
    private val parts: List<Int> = text.split('.', '-', ' ').mapNotNull { it.toIntOrNull() }

    override fun compareTo(other: Version): Int {
        for (i in 0 until maxOf(parts.size, other.parts.size)) {
            val diff = parts.getOrElse(i) { 0 } - other.parts.getOrElse(i) { 0 }
            if (diff != 0) {
                return diff
            }
        }
        return 0
    }

    override fun equals(other: Any?): Boolean = other is Version && compareTo(other) == 0

    /**
     * Trailing zeros are dropped so that "9.6" and "9.6.0", which compareTo treats as equal, also
     * hash alike.
     */
    override fun hashCode(): Int = parts.dropLastWhile { it == 0 }.hashCode()

    override fun toString(): String = text
}
